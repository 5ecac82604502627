/*
 * Binder IPC interface for delivering one Bundle to another component. Stub.asInterface returns
 * the local object when the binder lives in this process. Otherwise it wraps the binder in a
 * Proxy, which writes the Bundle into a Parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * bundle callback
 *
 */
public interface BundleCallback extends IInterface {

      void notifyBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements BundleCallback {


        public static BundleCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("");
            if (((iin != null) && (iin instanceof BundleCallback))) {
                return ((BundleCallback) iin);
            }
            return new Proxy(obj);
        }

        public static BundleCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements BundleCallback {
            public static BundleCallback sDefaultImpl;

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("");
                    // A 1 or 0 marker comes before the Bundle so the receiving side can tell a
                    // null Bundle from an empty one.
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // If transact reports failure and a static fallback has been assigned, the
                    // call goes to that fallback instead of reading the reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().notifyBundle(bundle);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
