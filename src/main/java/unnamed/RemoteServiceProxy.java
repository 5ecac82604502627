/*
 * Wraps a Binder and its interface descriptor so calls can go to a remote service. A caller gets a
 * token-stamped Parcel from obtainAndWriteInterfaceToken and writes its arguments into it. It then
 * passes that Parcel with a transaction code to transactAndReadException, which sends it and
 * rethrows any exception the remote side reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends the call and recycles both the request and the reply parcel.
    public final void transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Throws if the reply carries an exception from the remote side. The finally block
            // still recycles both parcels.
            reply.readException();
        } finally {
            // The caller's data parcel is recycled here, so callers must not use or recycle it
            // after this call.
            data.recycle();
            reply.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }
}
