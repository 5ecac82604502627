/*
 * Rebuilds a zzk object from a safe-parcel. It reads tagged fields until the object's end offset:
 * id 1 gives a string, id 2 a binder, and ids 3 and 4 booleans. Any other id is skipped, and the
 * four values go to the zzk constructor in id order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzk;

public final class ServiceInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String packageName = null;
    // Absent fields keep their defaults: false for both booleans, null for the string and the
    // binder.
    boolean flag3 = false;
    boolean flag4 = false;
    IBinder binder = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1: 
        packageName = SafeParcelReader.createString(parcel, header);
        break;
      case 2: 
        binder = SafeParcelReader.readIBinder(parcel, header);
        break;
      case 3: 
        flag3 = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 4: 
        flag4 = SafeParcelReader.readBoolean(parcel, header);
        break;
      default: 
        // Skipping by encoded length keeps the parcel position aligned for the next header.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // After the loop the position must sit exactly at the end offset that validateObjectHeader
    // returned.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzk(packageName, binder, flag3, flag4);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzk[size];
  }
}
