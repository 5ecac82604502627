/*
 * Declares how broadcast receivers are registered with intent filters and unregistered, plus a
 * destroy call, all left to implementations.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * BroadcastReceiver Registrar
 */
public interface ReceiverRegistrar {

    Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter);


    void unregisterReceiver(BroadcastReceiver receiver);


    void destroy();
}
