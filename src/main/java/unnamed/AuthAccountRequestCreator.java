/*
 * Rebuilds an AuthAccountRequest from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends. It then loops over tagged fields, switching on
 * each field id and keeping each value in a local. Finally it builds the request from the
 * collected locals. newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, zero for the version and null for
        // everything else, so the constructor may receive nulls.
        int versionCode = 0;
        IBinder iBinder = null;
        Scope[] scopes = null;
        Integer gravityForPopups = null;
        Integer horizontalMargin = null;
        Account account = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 4:
                    gravityForPopups = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 5:
                    horizontalMargin = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped using the size in their header, so a parcel
                    // that carries extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Confirms the read position matches the end computed from the header before the object is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthAccountRequest(versionCode, iBinder, scopes, gravityForPopups, horizontalMargin, account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}
