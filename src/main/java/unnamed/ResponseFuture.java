/*
 * Defines a Binder interface for a remote future that yields a NetworkResponse, with a Stub that
 * unpacks incoming transactions and calls the matching method on itself. Codes 1 to 4 map to
 * cancel, isCancelled, isDone and getResponse. Each of these checks the interface token, calls the
 * method, writes the no-exception status and then the result. Booleans are written as int 1 or 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

public interface ResponseFuture extends IInterface{
    
    public NetworkResponse getResponse(long timeout) throws RemoteException;
    public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;
    public boolean isDone() throws RemoteException;
    public boolean isCancelled() throws RemoteException;
    
    
    public static abstract class Stub extends Binder implements ResponseFuture{

        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableFuture"; 
    	  
        public Stub(){
            this.attachInterface(this, DESCRIPTOR);
        }

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code){
			// Answers the descriptor query without any token check.
			case INTERFACE_TRANSACTION:{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case 1:{
				data.enforceInterface(DESCRIPTOR);
				boolean mayInterruptIfRunning;
				// Any nonzero value counts as true.
				mayInterruptIfRunning=(0!=data.readInt());
                boolean result=this.cancel(mayInterruptIfRunning);
                reply.writeNoException();
                reply.writeInt((result?1:0));
                return true;
			}
			case 2:{
				data.enforceInterface(DESCRIPTOR);
				boolean result=this.isCancelled();
				reply.writeNoException();
				reply.writeInt((result?1:0));
				return true;
			}
			case 3:{
				data.enforceInterface(DESCRIPTOR);
				boolean result=this.isDone();
				reply.writeNoException();
				reply.writeInt((result?1:0));
				return true;
			}
			case 4:{
				data.enforceInterface(DESCRIPTOR);
				long timeout;
				timeout=data.readLong();
				NetworkResponse response=this.getResponse(timeout);
				reply.writeNoException();
				// A leading 1 or 0 tells the caller whether a parcelled response follows.
				if(null!=response){
				    reply.writeInt(1);
			            response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				}else{
				    reply.writeInt(0);
				}
				return true;
			}
			}
			// Unrecognized codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

	}
}
