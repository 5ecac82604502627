package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields in a tagged layout. Each field starts with an int holding the field id in the low
 * 16 bits and the byte size in the high 16 bits. When the high half is 0xffff, the size is in the
 * next int instead. For the nullable writers, a null value with flag true still writes a zero-size
 * field, and with flag false nothing is written.
 */
public class ParcelWriter
{
    public static void writeBoolean(Parcel parcel, int resultCode, boolean flag)
    {
        // Booleans take a full 4-byte int, either 1 or 0.
        writeHeader(parcel, resultCode, 4);
        parcel.writeInt(flag ? 1 : 0);
    }

    public static void writeParcelable(Parcel parcel, int resultCode, Parcelable parcelable, int i, boolean flag)
    {
        if (parcelable == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int j = beginHeader(parcel, resultCode);
            parcelable.writeToParcel(parcel, i);
            finishWriting(parcel, j);
            return;
        }
    }

    public static void writeStringList(Parcel parcel, int resultCode, List<String> list, boolean flag)
    {
        if (list == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            parcel.writeStringList(list);
            finishWriting(parcel, i);
            return;
        }
    }

    public static void writeFloat(Parcel parcel, int resultCode, float flag)
    {
        writeHeader(parcel, resultCode, 4);
        parcel.writeFloat(flag);
    }

    public static void writeBundle(Parcel parcel, int resultCode, Bundle bundle, boolean flag)
    {
        if (bundle == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            parcel.writeBundle(bundle);
            finishWriting(parcel, i);
            return;
        }
    }

    public static void writeIntegerObject(Parcel parcel, int resultCode, Integer integer, boolean flag)
    {
        if (integer == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            writeHeader(parcel, resultCode, 4);
            parcel.writeInt(integer.intValue());
            return;
        }
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int resultCode, T aparcelable[], int i, boolean flag)
    {
        if (aparcelable == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        }
        int k = beginHeader(parcel, resultCode);
        int l = aparcelable.length;
        parcel.writeInt(l);
        for (int j = 0; j < l; j++)
        {
            Parcelable parcelable = aparcelable[j];
            if (parcelable == null)
            {
                // 0 stands for a null element.
                parcel.writeInt(0);
            } else
            {
                writeNestedParcelable(parcel, parcelable, i);
            }
        }

        finishWriting(parcel, k);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int resultCode, List<T> list, boolean flag)
    {
        if (list == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        }
        int j = beginHeader(parcel, resultCode);
        int k = list.size();
        parcel.writeInt(k);
        for (int i = 0; i < k; i++)
        {
            Parcelable parcelable = list.get(i);
            if (parcelable == null)
            {
                parcel.writeInt(0);
            } else
            {
                // List elements are written with flags 0, unlike the array form, which forwards
                // its own flags argument.
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }

        finishWriting(parcel, j);
    }

    public static void writeString(Parcel parcel, int resultCode, String s, boolean flag)
    {
        if (s == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            parcel.writeString(s);
            finishWriting(parcel, i);
            return;
        }
    }

    public static void writeLong(Parcel parcel, int resultCode, long flag)
    {
        writeHeader(parcel, resultCode, 8);
        parcel.writeLong(flag);
    }

    // Fills in the length placeholder written by beginHeader.
    public static void finishWriting(Parcel parcel, int i)
    {
        int j = parcel.dataPosition();
        int k = j;
        // Example: beginHeader at position 100 returns 108. After 20 bytes the position is 128, so
        // 20 is written at offset 104 and the position goes back to 128.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(k - i);
        parcel.setDataPosition(k);
    }

    // Sizes of 0xffff and above need the extended header with a separate length int.
    public static void writeHeader(Parcel parcel, int resultCode, int i)
    {
        // A size of exactly 65535 also takes the extended form, since 0xffff in the high half is
        // the marker. Ids must stay below 0x10000, or their high bits end up in the size.
        if (i >= 65535)
        {
            parcel.writeInt(resultCode | 0xffff0000);
            parcel.writeInt(i);
            return;
        } else
        {
            // For example, id 3 with size 4 gives 0x00040003.
            parcel.writeInt(resultCode | i << 16);
            return;
        }
    }

    public static void writeIntField(Parcel parcel, int resultCode, int i)
    {
        writeHeader(parcel, resultCode, 4);
        parcel.writeInt(i);
    }

    public static void writeStringArray(Parcel parcel, int resultCode, String as[], boolean flag)
    {
        if (as == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            parcel.writeStringArray(as);
            finishWriting(parcel, i);
            return;
        }
    }

    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int resultCode)
    {
        int i = parcel.dataPosition();
        // The 1 only reserves the slot and is overwritten with the element's byte length. Callers
        // write a plain 0 for a null element.
        parcel.writeInt(1);
        int j = parcel.dataPosition();
        parcelable.writeToParcel(parcel, resultCode);
        // resultCode is reused here to hold the end position.
        resultCode = parcel.dataPosition();
        parcel.setDataPosition(i);
        parcel.writeInt(resultCode - j);
        parcel.setDataPosition(resultCode);
    }

    public static int beginHeader(Parcel parcel, int resultCode)
    {
        // This always uses the extended form, because the length is not known until finishWriting
        // overwrites the zero written next.
        parcel.writeInt(resultCode | 0xffff0000);
        parcel.writeInt(0);
        // The returned position is just past the placeholder, and it must be passed unchanged to
        // finishWriting.
        return parcel.dataPosition();
    }

    public static void writeStrongBinder(Parcel parcel, int resultCode, IBinder ibinder, boolean flag)
    {
        if (ibinder == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            parcel.writeStrongBinder(ibinder);
            finishWriting(parcel, i);
            return;
        }
    }

    public static void appendParcel(Parcel parcel, int resultCode, Parcel parcel1, boolean flag)
    {
        if (parcel1 == null)
        {
            if (flag)
            {
                writeHeader(parcel, resultCode, 0);
            }
            return;
        } else
        {
            int i = beginHeader(parcel, resultCode);
            // This copies all of parcel1's data starting from offset 0, whatever its current
            // position is.
            parcel.appendFrom(parcel1, 0, parcel1.dataSize());
            finishWriting(parcel, i);
            return;
        }
    }

    public static int beginObjectHeader(Parcel parcel)
    {
        // The object wrapper always uses id 20293. Close it with finishObjectHeader, passing the
        // returned position.
        return beginHeader(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int resultCode)
    {
        finishWriting(parcel, resultCode);
    }
}
