/*
 * Wraps a remote IBinder and its interface descriptor, building descriptor-stamped request parcels
 * and sending them as blocking calls that rethrow exceptions reported in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainTokenParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Recycles both parcels even when transact or readException throws, so callers must not reuse
     * the passed parcel afterwards.
     */
    public final void transactAndCheck(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }
}
