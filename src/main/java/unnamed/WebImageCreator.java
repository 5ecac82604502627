/*
 * Rebuilds a WebImage from a safe-parcel. It reads tagged fields up to the object's end offset: id
 * 1 gives the version code, id 2 a Uri, and ids 3 and 4 the width and height. Any other id is
 * skipped, and the values go to the WebImage constructor.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WebImageCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    // Absent fields keep their defaults: 0 for the version, width and height, and null for the
    // uri.
    int height = 0;
    Uri uri = null;
    int width = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        // The Uri is built with Uri.CREATOR from the field's bytes.
        uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
        break;
      case 3: 
        width = SafeParcelReader.readInt(parcel, header);
        break;
      case 4: 
        height = SafeParcelReader.readInt(parcel, header);
        break;
      default: 
        // An unknown id is skipped by its encoded length, so the next header is read from the
        // right position.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor takes the width before the height, matching field ids 3 and 4.
    return new WebImage(versionCode, uri, width, height);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new WebImage[size];
  }
}
