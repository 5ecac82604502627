/*
 * Rebuilds a FavaDiagnosticsEntity from a safe-parcel: it reads the object header to learn where
 * the object ends, reads tagged fields up to that point, and passes them to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
   @Override
   public final FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
      String text = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int firstValue = 0;
      int thirdValue = 0;

      // Fields may come in any order. An absent field keeps its default of 0 or null, and ids
      // other than 1 to 3 are skipped by their encoded size.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  thirdValue = SafeParcelReader.readInt(parcel, header);
               }
            } else {
               text = SafeParcelReader.createString(parcel, header);
            }
         } else {
            firstValue = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Fails unless the reads stopped exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new FavaDiagnosticsEntity(firstValue, text, thirdValue);
   }

   @Override
   public final FavaDiagnosticsEntity[] newArray(int size) {
      return new FavaDiagnosticsEntity[size];
   }
}
