/*
 * Base Binder that registers itself under a given descriptor and routes incoming transactions to
 * onCustomTransact. Subclasses override that method; the default handles nothing.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 远程端实现，用于实现IPC远程访问
 */
public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String name) {
        attachInterface(this, name);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;


        // Codes above 0xffffff fall in the system range, so Binder's own handling sees them first.
        // Lower codes must carry this interface descriptor, and enforceInterface throws a
        // SecurityException otherwise.
        if (code > 0xffffff) {
            result = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            result = false;
        }

        if (result) {
            return true;
        } else {
            return onCustomTransact(code, data, reply, flags);
        }
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
