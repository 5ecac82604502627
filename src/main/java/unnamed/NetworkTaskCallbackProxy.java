/*
 * Client-side Binder proxy. onStatus writes the status int into the parcel from obtainTokenParcel,
 * then sends it through transactAndCheck as transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the remote INetworkTaskCallback interface.
 */
public final class NetworkTaskCallbackProxy extends BinderProxy
    implements NetworkTaskCallback {

    public NetworkTaskCallbackProxy(IBinder target) {
        super(target, "com.google.android.gms.gcm.INetworkTaskCallback");
    }

    @Override
    public void onStatus(int code) throws RemoteException {
        Parcel parcel = obtainTokenParcel();
        parcel.writeInt(code);
        transactAndCheck(2, parcel);
    }
}
