/*
 * Forwards broadcast receiver registration and unregistration to a held Context until destroy
 * drops it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverRegistry implements ReceiverRegistrar {
  public Context context;

  public ReceiverRegistry(Context context) {
    this.context = context;
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    return this.context.registerReceiver(receiver, filter);
  }

  @Override
  public void unregisterReceiver(BroadcastReceiver receiver) {
    this.context.unregisterReceiver(receiver);
  }

  @Override
  public void destroy() {
    // After this, registerReceiver and unregisterReceiver throw NullPointerException, so destroy
    // must be called last.
    this.context = null;
  }
}
