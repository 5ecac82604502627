/*
 * Supplies a sign-in callback object that accepts all four results (revoke, account resolution,
 * sign-out and sign-in) and ignores them. Each override is final, so subclasses cannot add
 * handling for these events.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;

public class EmptySignInCallbacks extends SignInCallbackStub {
    @Override
    public final void onRevokeComplete(Status status) throws RemoteException {
    }

    @Override
    public final void onResolveAccountComplete(ConnectionResult connectionResult, zaa zaaVar) throws RemoteException {
    }

    @Override
    public final void onSignOutComplete(Status status) throws RemoteException {
    }

    /**
     * Sign-in completion has no effect here, and the account passed in is not kept.
     */
    @Override
    public final void onSignInComplete(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException {
    }
}
