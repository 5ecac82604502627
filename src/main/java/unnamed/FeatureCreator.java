/*
 * Decodes a Feature from a safe-parcel Parcel. Field 1 is read as its name, field 2 as an int
 * version and field 3 as a long version; other ids are skipped. Parsing runs from the object
 * header up to the end offset it gives.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);//读取对象在Parcel中的结束位置
        String name = null;
        int version = 0;
        // If field 3 is absent, the Feature receives -1 here, unlike the int version, which
        // defaults to 0. For example, a parcel holding only fields 1 and 2 yields its name, its
        // int version and -1.
        long longVersion = -1L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longVersion = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    version = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, version, longVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];

    }
}
