package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/**
 * Handles the connection result reported for a client.
 */
public final class ConnectionResultNotifier implements Runnable
{
    /**
     * Connection result of the connection
     */
    public final ConnectionResult result;

    public final GoogleApiManager.SignInCallbacks clientKey;

    /**
     * @param clientKey The callbacks whose client reported the result.
     * @param result    Connection result of client connection.
     */
    public ConnectionResultNotifier(GoogleApiManager.SignInCallbacks clientKey, ConnectionResult result)
    {
        this.clientKey = clientKey;
        this.result = result;
    }

    /**
     * On failure, forwards the result to the API instance. On success, marks the
     * callbacks as signed in and either dispatches sign-in or requests the remote
     * service; a {@link SecurityException} is reported as a failure with code 10.
     */
    @Override
    public final void run()
    {
        if (!this.result.isSuccess())
        {
            // Expects an instance to be registered under the callbacks' API key.
            GoogleApiManager.ApiInstance client = (GoogleApiManager.ApiInstance) GoogleApiManager.getClients(this.clientKey.outer)
                    .get(GoogleApiManager.SignInCallbacks.getApiKey(this.clientKey));
            client.onConnectionFailed(this.result);
        }
        else
        {
            // Set on every success, before choosing between dispatch and requesting the service.
            GoogleApiManager.SignInCallbacks.setSignedIn(this.clientKey, true);
            // Dispatches only if already connected. Otherwise the remote service is requested.
            if (GoogleApiManager.SignInCallbacks.getClient(this.clientKey).isConnected())
            {
                GoogleApiManager.SignInCallbacks.dispatchSignInStatic(this.clientKey);
            }
            else
                {
                try
                {
                    // Passes no account and an empty scope set. A SecurityException here is
                    // reported to the same API instance as the failure branch.
                    GoogleApiManager.SignInCallbacks.getClient(this.clientKey).getRemoteService(null, Collections.emptySet());
                }
                catch (SecurityException e)
                {
                    ((GoogleApiManager.ApiInstance) GoogleApiManager.getClients(this.clientKey.outer).get(GoogleApiManager.SignInCallbacks.getApiKey(this.clientKey))).onConnectionFailed(new ConnectionResult(10));
                }
            }
        }

    }

}
