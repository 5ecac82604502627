/*
 * Binder callback interface that delivers the results of sign-in operations, with one method per
 * outcome: recording, account resolution, sign-in, revocation and sign-out. Each method can throw
 * RemoteException because the call crosses a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zaj;

public interface SignInCallbacks extends IInterface {
  void onRecordComplete(zaj status) throws RemoteException;

  void onResolveAccountComplete(ConnectionResult connectionResult, zaa authAccountResult)
      throws RemoteException;

  void onSignInComplete(Status status, GoogleSignInAccount signInAccount) throws RemoteException;

  void onRevokeComplete(Status status) throws RemoteException;

  void onSignOutComplete(Status status) throws RemoteException;
}
