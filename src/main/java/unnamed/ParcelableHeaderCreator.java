/*
 * Parcelable creator for ParcelableHeader. The untyped createFromParcel and newArray overrides
 * forward to typed helpers. Those helpers delegate parsing to a static method on ParcelableHeader
 * and build typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableHeader;

public final class ParcelableHeaderCreator implements Parcelable.Creator {
    public ParcelableHeaderCreator() {
    }

    public ParcelableHeader fromParcel(Parcel parcel) {
        return ParcelableHeader.IL1Iii(parcel);
    }

    public ParcelableHeader[] newHeaderArray(int size) {
        return new ParcelableHeader[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newHeaderArray(size);
    }
}
