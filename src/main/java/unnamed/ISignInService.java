/*
 * A Binder interface with one remote call, signIn, which takes a zah request and the
 * SignInCallbacks that receive results, and can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zah;

public abstract interface ISignInService
  extends IInterface
{
  public abstract void signIn(zah request, SignInCallbacks callbacks)
    throws RemoteException;
}
