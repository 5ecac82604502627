/*
 * Parcelable creator that rebuilds a zah object from a parcel. createFromParcel takes a bound
 * position first, then reads one header per field until the parcel reaches that position. Field 1
 * is read as an int version code and field 2 as a ResolveAccountRequest. Every other field goes to
 * the skip call. The final end check runs before the zah object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zah;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.丨丨(parcel);
        int versionCode = 0;
        ResolveAccountRequest accountRequest = null;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value. A field
        // that never appears leaves 0 or null in the result.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.丨l丨(parcel);
            switch (SafeParcelReader.I11li1(header)) {
                case 1: {
                    versionCode = SafeParcelReader.L丨lLLL(parcel, header);
                    break;
                }
                case 2: {
                    accountRequest = SafeParcelReader.IL丨丨l(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.丨丨LLlI1(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.iIlLiL(parcel, end);
        return new zah(versionCode, accountRequest);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new zah[n];
    }
}
