/*
 * Binder interface with one call that sends a service request together with a callback. The call
 * may throw RemoteException across the process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    void getService(ServiceCallback callback, GetServiceRequest getServiceRequest)
            throws RemoteException;
}
