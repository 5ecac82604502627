/*
 * Defines a binder interface for reading a byte stream across processes. Stub is the serving side:
 * it turns each transaction code into a call on its own stream methods. Proxy is the calling side:
 * it packs arguments into a Parcel and unpacks the reply. asInterface chooses between calling a
 * Stub directly and wrapping a remote binder in a Proxy. Buffers never cross as data: Proxy sends
 * only their length, Stub reads into a fresh array of that length and returns the whole array, and
 * Proxy copies it into the caller's buffer.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for reading a stream across processes. Stub and Proxy must use the same
 * transaction codes 1 to 7 and the same argument order, or calls reach the wrong method.
 */
public interface ParcelableInputStream extends IInterface {
	/**
	 * Each method maps to one transaction code: available 1, close 2, readByte 3, readWithOffset
	 * 4, read 5, skip 6, length 7.
	 */
	public int available() throws RemoteException;

	public void close() throws RemoteException;

	public int readWithOffset(byte[] b, int off, int len) throws RemoteException;

	public int length() throws RemoteException;

	public int read(byte[] buffer) throws RemoteException;

	public int readByte() throws RemoteException;

	public long skip(int amounts) throws RemoteException;

	/**
	 * Subclasses supply the seven stream methods; onTransact only decodes arguments, calls them
	 * and encodes results.
	 */
	abstract class Stub extends Binder implements ParcelableInputStream {
		public Stub() {
			// Registering under the descriptor is what lets queryLocalInterface in asInterface
			// find this object when caller and Stub share a process.
			this.attachInterface(this, "anetwork.channel.aidl.ParcelableInputStream");
		}

		public static ParcelableInputStream asInterface(IBinder obj) {
			if (obj == null) {
				// A null binder gives a null interface rather than a Proxy around null.
				return null;
			} else {
				IInterface in = obj.queryLocalInterface("anetwork.channel.aidl.ParcelableInputStream");
				// In the same process the Stub itself is returned and calls are direct. Otherwise
				// Proxy sends each call through the binder.
				return in != null && in instanceof ParcelableInputStream ? (ParcelableInputStream) in : new Proxy(obj);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			byte[] bytearray;
			switch (code) {
				case 1:
					// enforceInterface rejects a parcel whose interface token does not match the
					// descriptor, so a transaction meant for another interface is not decoded as
					// this one.
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					int available = this.available();
					// Proxy calls readException before reading the result, so the status header
					// must come first or Proxy would read it as the returned int.
					reply.writeNoException();
					reply.writeInt(available);
					return true;
				case 2:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					this.close();
					reply.writeNoException();
					return true;
				case 3:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					int b = this.readByte();
					reply.writeNoException();
					reply.writeInt(b);
					return true;
				case 4:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					// For example, a caller with an 8-byte buffer, offset 2 and length 4 sends 8,
					// 2, 4; here a new byte[8] is passed to readWithOffset(buf, 2, 4), and the
					// count and all 8 bytes go back.
					int nlength = data.readInt();
					// A length of -1 stands for a null buffer and matches what Proxy writes for
					// null. Only the length crosses, not the caller's bytes, so the buffer starts
					// zeroed here.
					bytearray = nlength < 0 ? null : new byte[nlength];
					// The offset is read before the length, in the order Proxy wrote them.
					nlength = this.readWithOffset(bytearray, data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt(nlength);
					// The whole array is sent back so Proxy can copy it into the caller's buffer.
					// It has the caller's length because it was allocated from it.
					reply.writeByteArray(bytearray);
					return true;
				case 5:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					int length = data.readInt();
					// Same scheme as case 4 without an offset: -1 means null, otherwise a zeroed
					// array of the caller's length.
					bytearray = length < 0 ? null : new byte[length];
					int count = this.read(bytearray);
					reply.writeNoException();
					reply.writeInt(count);
					reply.writeByteArray(bytearray);
					return true;
				case 6:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					// The amount crosses as an int but the skipped count returns as a long,
					// matched by readLong in Proxy.
					long skipped = this.skip(data.readInt());
					reply.writeNoException();
					reply.writeLong(skipped);
					return true;
				case 7:
					data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
					int n = this.length();
					reply.writeNoException();
					reply.writeInt(n);
					return true;
				// IBinder.INTERFACE_TRANSACTION asks for the interface descriptor.
				// No token is enforced here.
				case IBinder.INTERFACE_TRANSACTION:
					reply.writeString("anetwork.channel.aidl.ParcelableInputStream");
					return true;
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements ParcelableInputStream {
			/**
			 * Binder of the remote Stub; every call transacts on it and asBinder returns it.
			 */
			public IBinder remote;

			public Proxy(IBinder obj) {
				this.remote = obj;
			}

			public int available() throws RemoteException {
				// Both parcels come from the pool and are recycled in finally, so they are
				// released even when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					this.remote.transact(1, data, reply, 0);
					// Reads the status header written by writeNoException; an exception reported
					// by the serving side is thrown here instead of a result being read.
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			public void close() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					this.remote.transact(2, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			public int readWithOffset(byte[] b, int off, int len) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					// -1 marks a null buffer, the value Stub checks for with nlength < 0.
					if (b == null) {
						data.writeInt(-1);
					} else {
						data.writeInt(b.length);
					}
					data.writeInt(off);
					data.writeInt(len);
					this.remote.transact(4, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// The reply array has b's length because Stub allocated it from the length
					// sent above, so readByteArray fills b in place.
					reply.readByteArray(b);
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public int length() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					this.remote.transact(7, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public int read(byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					if (buffer == null) {
						data.writeInt(-1);
					} else {
						data.writeInt(buffer.length);
					}
					this.remote.transact(5, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// Copies the returned array into the caller's buffer, which is how bytes reach
					// the caller.
					reply.readByteArray(buffer);
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public int readByte() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public long skip(int amounts) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				long result;
				try {
					data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
					data.writeInt(amounts);
					this.remote.transact(6, data, reply, 0);
					reply.readException();
					result = reply.readLong();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public IBinder asBinder() {
				// Returns the remote binder, not this Proxy, so passing the interface on hands
				// over the original Stub's binder.
				return this.remote;
			}
		}
	}
}
