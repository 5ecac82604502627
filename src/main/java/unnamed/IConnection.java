/*
 * Defines a Binder interface for a connection that can be cancelled across processes and whose
 * session, status code, description, properties and statistics can be read. The nested abstract
 * Stub receives incoming transactions, checks the interface descriptor, calls the matching method
 * on its own implementation and writes the result into the reply parcel. Both sides must use the
 * same descriptor string and the same transaction codes, counted up from FIRST_CALL_TRANSACTION,
 * or the replies will not line up.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.statist.StatisticData;

import java.util.Map;

public interface IConnection extends IInterface {

    public static abstract class Stub extends Binder implements IConnection{

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor, so a local query for that descriptor
            // returns this object itself rather than a proxy.
            this.attachInterface(this, "anetwork.channel.aidl.Connection");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the same string that attachInterface and
                // enforceInterface use.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("anetwork.channel.aidl.Connection");
                    return (true);

                case IBinder.FIRST_CALL_TRANSACTION + 0: {
                    // enforceInterface throws a SecurityException if the incoming parcel does not
                    // start with the matching descriptor.
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    anetwork.channel.aidl.I1I _result = this.getSession();
                    reply.writeNoException();
                    // A null session is written as a null binder, so the reader receives null
                    // rather than an object.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return (true);
                }

                case IBinder.FIRST_CALL_TRANSACTION + 1: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    int _result = this.getStatusCode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return (true);
                }
                case IBinder.FIRST_CALL_TRANSACTION + 2: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    java.lang.String _result = this.getDescription();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return (true);
                }

                case IBinder.FIRST_CALL_TRANSACTION + 3: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    java.util.Map _result = this.getProperties();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return (true);
                }
                case IBinder.FIRST_CALL_TRANSACTION + 4: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");

                    StatisticData _result = this.getStatisticData();
                    reply.writeNoException();
                    // Writes a 1 or 0 presence flag before the body, so the reader must read this
                    // int first and read a serializable only when it is 1.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        reply.writeSerializable(_result);
                    } else {
                        reply.writeInt(0);
                    }
                    return (true);
                }
                case IBinder.FIRST_CALL_TRANSACTION + 5: {
                    data.enforceInterface("anetwork.channel.aidl.Connection");

                    // cancel returns nothing, so the reply carries only the no-exception marker.
                    this.cancel();
                    reply.writeNoException();
                    return (true);
                }

            }
            // Any other code, including an unknown one, goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }


    void cancel() throws RemoteException;

    /**
     * Returns the properties associated with the connection.
     *
     * @return A map containing the properties of the connection.
     */

    java.util.Map getProperties() throws RemoteException;

    /**
     * Returns the status code of the connection.
     */

    int getStatusCode() throws RemoteException;

    anetwork.channel.aidl.I1I getSession() throws RemoteException;

    java.lang.String getDescription() throws RemoteException;

    /**
     * Returns the statisticData of the connection.
     */
    StatisticData getStatisticData() throws RemoteException;
}
