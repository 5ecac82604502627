/*
 * Receives sign-in callbacks over Binder. onCustomTransact maps each transaction code to a
 * SignInCallbacks method and reads that method's arguments from the incoming Parcel. The callback
 * methods themselves are left to subclasses.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zaj;

public abstract class SignInCallbackStub
  extends InterfaceBinder
  implements SignInCallbacks
{
  public SignInCallbackStub()
  {
    // The descriptor string is the interface name this stub registers with InterfaceBinder.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  @Override
  public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Only codes 3, 4, 6, 7 and 8 are handled, and any other code returns false without writing a
    // reply.
    switch (code)
    {
    case 3: 
      // Arguments must be read in the order the caller wrote them, so code 3 reads a
      // ConnectionResult and then a zaa.
      ConnectionResult connectionResult = SafeParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
      zaa resolveResult = SafeParcelHelper.readParcelable(data, zaa.CREATOR);
      onResolveAccountComplete(connectionResult, resolveResult);
      break;
    case 4: 
      Status signOutStatus = SafeParcelHelper.readParcelable(data, Status.CREATOR);
      onSignOutComplete(signOutStatus);
      break;
    case 6: 
      Status revokeStatus = SafeParcelHelper.readParcelable(data, Status.CREATOR);
      onRevokeComplete(revokeStatus);
      break;
    case 7: 
      Status signInStatus = SafeParcelHelper.readParcelable(data, Status.CREATOR);
      // Code 7 reads a Status and then a GoogleSignInAccount, in that order.
      GoogleSignInAccount account = SafeParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
      onSignInComplete(signInStatus, account);
      break;
    case 8: 
      zaj recordResult = SafeParcelHelper.readParcelable(data, zaj.CREATOR);
      onRecordComplete(recordResult);
      break;
    default: 
      return false;
    }
    // Every handled code writes a no-exception marker into the reply before returning true.
    reply.writeNoException();
    return true;
  }
}
