/*
 * Parcelable creator that rebuilds a ResolveAccountResponse: createFromParcel reads numbered
 * entries up to a limit position, keeps the last value seen for each number, and passes the five
 * values to the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {

        return new ResolveAccountResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int connected = SafeParcelReader.丨丨(parcel);
        // Defaults used when an entry is absent: 0, null, null, false, false.
        int revHandler = 0;
        ConnectionResult gMSLogHandler = null;
        IBinder tempResult = null;
        boolean from = false;
        boolean to = false;

        // The value returned by the first reader call is the end position, and entries are read
        // while dataPosition stays below it. Numbers 1 to 5 fill the constructor arguments in that
        // order; any other number goes to the default call.
        while (parcel.dataPosition() < connected) {
            int n3 = SafeParcelReader.丨l丨(parcel);
            switch (SafeParcelReader.I11li1(n3)) {
                default: {
                    SafeParcelReader.丨丨LLlI1(parcel, n3);
                    break;
                }
                case 5: {
                    to = SafeParcelReader.丨lL(parcel, n3);
                    break;
                }
                case 4: {
                    from = SafeParcelReader.丨lL(parcel, n3);
                    break;
                }
                case 3: {
                    gMSLogHandler = SafeParcelReader.IL丨丨l(parcel, n3, ConnectionResult.CREATOR);
                    break;
                }
                case 2: {
                    tempResult = SafeParcelReader.丨丨丨1丨(parcel, n3);
                    break;
                }
                case 1: {
                    revHandler = SafeParcelReader.L丨lLLL(parcel, n3);
                }
            }
        }
        SafeParcelReader.iIlLiL(parcel, connected);
        return new ResolveAccountResponse(revHandler, tempResult, gMSLogHandler, from, to);
    }

}
