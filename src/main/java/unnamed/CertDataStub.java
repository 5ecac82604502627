/*
 * Binder stub for a remote interface registered under the descriptor string passed to the
 * superclass. asInterface turns an IBinder into a RemoteServiceInterface, and onCustomTransact
 * dispatches incoming calls by code to getStatus and getVersion, writing their results into the
 * reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends RemoteStub implements RemoteServiceInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * Returns the in-process object when the binder already hosts this descriptor; otherwise it
     * wraps the binder in a CertDataProxy.
     */
    public static RemoteServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (iInterface instanceof RemoteServiceInterface) {
            return (RemoteServiceInterface) iInterface;
        }
        return new CertDataProxy(iBinder);
    }

    @Override
    public final boolean onCustomTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        if (n == 1) {
            ObjectWrapper object = this.getStatus();
            parcel2.writeNoException();
            ParcelUtils.writeInterface(parcel2, object);
            return true;
        }
        if (n != 2) {
            return false;
        }
        n = this.getVersion();
        parcel2.writeNoException();
        parcel2.writeInt(n);
        return true;
    }
}
