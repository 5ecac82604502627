/*
 * Recreates a MessengerCompat from a strong binder read off the Parcel, returning null when the
 * parcel holds a null binder; newArray makes typed arrays.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder iBinder = parcel.readStrongBinder();
        return iBinder != null ? new MessengerCompat(iBinder) : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessengerCompat[size];
    }
}
