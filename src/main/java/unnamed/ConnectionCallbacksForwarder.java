/*
 * Adapts FixedWindowNetworkSwitchTracker to GmsClient.ConnectionCallbacks by forwarding each
 * callback to the tracker with its argument unchanged.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ConnectionCallbacksForwarder
  implements GmsClient.ConnectionCallbacks
{
  public final FixedWindowNetworkSwitchTracker delegate;
  
  public ConnectionCallbacksForwarder(FixedWindowNetworkSwitchTracker delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final void onConnected2(@Nullable Bundle bundle)
  {
    delegate.onConnected(bundle);
  }
  
  @Override
  public final void onConnectionSuspended(int cause)
  {
    delegate.onConnectionSuspended(cause);
  }
}
