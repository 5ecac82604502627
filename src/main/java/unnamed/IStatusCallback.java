/*
 * A Binder callback interface that receives one int status and can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IStatusCallback
  extends IInterface
{
  public abstract void onStatus(int status)
    throws RemoteException;
}
