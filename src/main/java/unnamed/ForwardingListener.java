/*
 * Relays enabled-state changes from a ForegroundTracker to the owning GoogleApiManager by posting
 * them to the manager's handler instead of acting on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ForwardingListener
  implements ForegroundTracker.Listener
{
  public final GoogleApiManager owner;
  
  @Override
  public final void onEnabledChanged(boolean enabled)
  {
    // Posts the new state to the manager's handler as message 1
    Handler handler = GoogleApiManager.getHandler(owner);
    Message message = GoogleApiManager.getHandler(owner).obtainMessage(1, Boolean.valueOf(enabled));
    // sendMessage only queues the message, so the manager handles each change later on the
    // handler's thread, in the order posted.
    handler.sendMessage(message);
  }
  
  public ForwardingListener(GoogleApiManager owner)
  {
    this.owner = owner;
  }
}
