/*
 * Parcelable creator that reads a safe-parcel object field by field, taking an int from field 1, a
 * string from field 2 and a typed list of zam from field 3, then builds a zal from them; unknown
 * fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ServerResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the object's end position; the loop reads headers until the parcel position
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: version 0, name and entries null.
        int version = 0;
        String name = null;
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        entries = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    name = SafeParcelReader.createString(parcel, header);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zal(version, name, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}
