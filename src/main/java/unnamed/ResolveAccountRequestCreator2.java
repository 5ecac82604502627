/*
 * Rebuilds a ResolveAccountRequest from a safe-parcel. After reading the object header for the end
 * position, it reads tagged fields in any order up to that position and passes them to the
 * constructor in field-id order 1 to 4.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator2 implements Parcelable.Creator<ResolveAccountRequest> {
   @Override
   public final ResolveAccountRequest createFromParcel(Parcel parcel) {
      int firstValue = 0;
      Account account = null;
      GoogleSignInAccount signInAccount = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int thirdValue = 0;

      // A missing field keeps its default: 0 for ids 1 and 3, and null for the Account and
      // GoogleSignInAccount. Unrecognised ids are skipped.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     // Each nested object is rebuilt from this field's bytes by its own type's
                     // CREATOR.
                     signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                  }
               } else {
                  thirdValue = SafeParcelReader.readInt(parcel, header);
               }
            } else {
               account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
            }
         } else {
            firstValue = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Fails unless reading stopped exactly at end, which catches a field that consumed too
      // little or too much.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResolveAccountRequest(firstValue, account, thirdValue, signInAccount);
   }

   @Override
   public final ResolveAccountRequest[] newArray(int size) {
      return new ResolveAccountRequest[size];
   }
}
