/*
 * Client-side proxy for a remote certificate-data binder: each method sends a fresh request from
 * obtainParcel under the descriptor handed to the base class, reads exactly one value from the
 * reply and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends ProxyBase implements CertData {

    public CertDataProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction code 2 answers with a single int, read before the reply is recycled.
        Parcel parcel = transact(2, obtainParcel());
        int result = parcel.readInt();
        parcel.recycle();
        return result;
    }

    @Override
    public final WrappedObject getStatus() throws RemoteException {
        // Code 1 replies with a strong binder, which the stub's asInterface wraps before
        // recycling.
        Parcel parcel = transact(1, obtainParcel());
        WrappedObject wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
