/*
 * Defines a Binder interface for fetching a device identifier string and a support flag, possibly
 * from another process. Callers pass an IBinder to Stub.asInterface, which returns the
 * same-process implementation when the binder's local interface matches and a Proxy otherwise. The
 * Proxy puts each call into a Parcel headed by the interface descriptor and sends it with a
 * numbered transaction code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            // A non-null result means the object lives in this process and can be called directly,
            // with no parceling.
            IInterface iin = obj.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iin != null && iin instanceof IDeviceIdService) {
                return (IDeviceIdService)iin;
            }
            return new Proxy(obj);

        }

        public static class Proxy implements IDeviceIdService{
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }
            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects getDeviceId, and flags 0 make a blocking call
                    // that waits for the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote, before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including when an exception
                    // is thrown.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The reply to code 3 is an int, and any non-zero value counts as supported.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }
    }

    boolean isSupported() throws RemoteException;
}
