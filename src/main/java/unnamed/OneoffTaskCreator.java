/*
 * Rebuilds a OneoffTask by passing the Parcel straight to its constructor, which handles the field
 * order; newArray makes typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.OneoffTask;

public final class OneoffTaskCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new OneoffTask(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OneoffTask[size];
    }
}
