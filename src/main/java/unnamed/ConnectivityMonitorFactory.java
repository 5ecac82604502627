/*
 * Picks the Loader by whether the app holds the network-state permission: a LifecycleRegistrar
 * given the listener when it does, otherwise an EmptyLoader that is never handed the listener.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements LoaderFactory {

  @NonNull
  @Override
  public Loader createLoader(@NonNull Context context,
      @NonNull Loader.Listener listener) {
    // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value counts as denied.
    boolean isConnectivityPermissionGranted =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
            == 0;
    Log.isLoggable("ConnectivityMonitor", 3);
    return isConnectivityPermissionGranted
        ? new LifecycleRegistrar(context, listener) : new EmptyLoader();
  }
}
