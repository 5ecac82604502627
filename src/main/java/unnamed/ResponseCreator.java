/*
 * Rebuilds a zak from a SafeParcel-formatted Parcel. The header gives the end offset, and each
 * field is read by id until that offset. Fields missing from the parcel keep their defaults: 0 for
 * the int, and null for the list and the string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList entries = null;
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                entries = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringValue = SafeParcelReader.readString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zak(intValue, entries, stringValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Gives an array of i null slots typed as zak, matching what createFromParcel returns.
        return new zak[i];
    }
}
