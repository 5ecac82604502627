/*
 * Local binder base: it registers itself under a descriptor, checks that descriptor on ordinary
 * incoming calls and passes anything unhandled to onCustomTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String descriptor) {
        super();
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean flagHandled = false;
        // Codes above IBinder.LAST_CALL_TRANSACTION are handled by Binder itself
        if (code > 16777215) {
            flagHandled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor, so mismatched calls never reach onCustomTransact.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        if (!flagHandled) {
            return onCustomTransact(code, data, reply, flags);
        } else {
            return true;
        }
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The base version throws NullPointerException, so any transaction reaching it fails
        // unless a subclass overrides this method.
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
