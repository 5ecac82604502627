/*
 * Rebuilds a ConnectionResult from a safe-parcel. It reads tagged fields up to the object's end
 * offset, keeps ids 1 to 4 and skips any others. It then builds the result from them, and newArray
 * gives the Parcelable machinery a typed array.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // validateObjectHeader returns the offset where this object's data ends, and the loop stops
    // there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    PendingIntent resolution = null;
    String message = null;
    // A field missing from the parcel keeps its default: 0 for the version and status codes, null
    // for the resolution and the message.
    int statusCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        statusCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 3: 
        resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
        break;
      case 4: 
        message = SafeParcelReader.createString(parcel, header);
        break;
      default: 
        // An id outside 1 to 4 is skipped by its encoded length, so extra fields do not stop
        // parsing.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor arguments follow field ids 1, 2, 3 and 4: version code, status code,
    // resolution, message.
    return new ConnectionResult(versionCode, statusCode, resolution, message);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ConnectionResult[size];
  }
}
