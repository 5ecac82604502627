/*
 * Adapts a connection handler to the client's failure listener interface, passing each failed
 * ConnectionResult straight to the handler unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureForwarder implements GmsClient.OnConnectionFailedListener
{
    public final ConnectionHandler handler;

    public ConnectionFailureForwarder(ConnectionHandler connectionHandler)
    {
        this.handler = connectionHandler;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result)
    {
        this.handler.onConnectionFailed(result);
    }
}
