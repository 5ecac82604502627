/*
 * Decodes a zzb object from a safe-parcel Parcel. Field 1 is read as a Bundle, field 2 as a typed
 * array of Feature, and any other field is skipped. Parsing stops at the end offset taken from the
 * object header. Fields that are not present stay null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzb;

public final class FeatureBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);//对象在parcel中的结束位置
        Bundle bundle = null;
        Feature[] features = null;
        while (parcel.dataPosition() < end) {//是否解析完毕
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);//跳过未知字段
                } else {
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);//key=2 features
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);//key=1 bundle
            }
        }

        // Confirms the loop consumed exactly up to the object's end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzb(bundle, features);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}
