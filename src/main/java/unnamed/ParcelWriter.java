/*
 * Serializes values into an Android Parcel as tagged fields, with one helper per value type.
 * Fixed-size values call writeHeader with their known size and then write the value. Variable-size
 * values use three steps: beginHeader writes the extended header with a zero length and returns
 * the payload start, the payload is written, and finishWriting seeks back to patch in the real
 * length. Nothing may be written between beginHeader's return and finishWriting except that
 * field's payload, because the patched length is end minus start. beginObjectHeader and
 * finishObjectHeader wrap a whole object the same way, with the fields nested inside.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields in a tagged layout. Each field starts with an int holding the field id in the low
 * 16 bits and the byte size in the high 16 bits. When the high half is 0xffff, the size is in the
 * next int instead. For the nullable writers, a null value with writeNull true still writes a zero-size
 * field, and with writeNull false nothing is written.
 */
public class ParcelWriter
{
    /**
     * A boolean takes a full 4-byte int, 1 for true and 0 for false, so its header always carries
     * size 4.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value)
    {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * The payload size is unknown until writeToParcel returns, so the length is patched in
     * afterwards rather than passed to writeHeader.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int parcelableFlags, boolean writeNull)
    {
        if (parcelable == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcelable.writeToParcel(parcel, parcelableFlags);
            finishWriting(parcel, start);
            return;
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull)
    {
        if (list == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcel.writeStringList(list);
            finishWriting(parcel, start);
            return;
        }
    }

    public static void writeFloat(Parcel parcel, int id, float value)
    {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull)
    {
        if (bundle == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishWriting(parcel, start);
            return;
        }
    }

    /**
     * Unlike the other nullable writers, a non-null Integer has a known size of 4, so it takes the
     * one-int compact header instead of the beginHeader and finishWriting pair.
     */
    public static void writeIntegerObject(Parcel parcel, int id, Integer integer, boolean writeNull)
    {
        if (integer == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            writeHeader(parcel, id, 4);
            parcel.writeInt(integer.intValue());
            return;
        }
    }

    /**
     * The payload is the element count followed by each element in order, so an empty array still
     * gives a payload of one int.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T parcelables[], int parcelableFlags, boolean writeNull)
    {
        if (parcelables == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int j = 0; j < length; j++)
        {
            Parcelable parcelable = parcelables[j];
            // A null element becomes a single int 0 with no body, which keeps the count and the
            // positions of later elements intact.
            if (parcelable == null)
            {
                parcel.writeInt(0);
            } else
            {
                writeNestedParcelable(parcel, parcelable, parcelableFlags);
            }
        }

        finishWriting(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but each element is written with flags 0 because this
     * method takes no flags argument.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull)
    {
        if (list == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++)
        {
            Parcelable parcelable = list.get(i);
            if (parcelable == null)
            {
                parcel.writeInt(0);
            } else
            {
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }

        finishWriting(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String s, boolean writeNull)
    {
        if (s == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcel.writeString(s);
            finishWriting(parcel, start);
            return;
        }
    }

    public static void writeLong(Parcel parcel, int id, long value)
    {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    // Fills in the length placeholder written by beginHeader.
    public static void finishWriting(Parcel parcel, int start)
    {
        // Example: beginHeader called at position 0 writes ints at 0 and 4 and returns 8; if the
        // payload ends at 20, this seeks to 4, writes 12, and moves back to 20 so later writes
        // append after the field.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Sizes of 0xffff and above need the extended header with a separate length int.
    public static void writeHeader(Parcel parcel, int id, int size)
    {
        // Example: id 3 with size 4 gives the single int 0x00040003. Size 65535 itself must take
        // the extended path, because a high half of 0xffff means the size is in the next int.
        if (size >= 65535)
        {
            parcel.writeInt(id | 0xffff0000);
            parcel.writeInt(size);
            return;
        } else
        {
            // The id is ORed in unmasked, so it must fit in the low 16 bits, or its upper bits
            // would merge into the size.
            parcel.writeInt(id | size << 16);
            return;
        }
    }

    public static void writeIntField(Parcel parcel, int id, int value)
    {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeStringArray(Parcel parcel, int id, String values[], boolean writeNull)
    {
        if (values == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcel.writeStringArray(values);
            finishWriting(parcel, start);
            return;
        }
    }

    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int flags)
    {
        // Each nested element is a length int followed by the body; the int 1 only reserves the
        // slot and is overwritten with the body's byte count once writeToParcel has run.
        int lengthPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        // flags is reused here to hold the end position.
        flags = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(flags - startPosition);
        parcel.setDataPosition(flags);
    }

    public static int beginHeader(Parcel parcel, int id)
    {
        // The marker in the high half forces the extended layout, and the 0 written next is the
        // length slot that finishWriting later fills at the returned position minus 4.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder, boolean writeNull)
    {
        if (binder == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            finishWriting(parcel, start);
            return;
        }
    }

    public static void appendParcel(Parcel parcel, int id, Parcel source, boolean writeNull)
    {
        if (source == null)
        {
            if (writeNull)
            {
                writeHeader(parcel, id, 0);
            }
            return;
        } else
        {
            int start = beginHeader(parcel, id);
            // This copies all of source's data starting from offset 0, whatever its current
            // position is.
            parcel.appendFrom(source, 0, source.dataSize());
            finishWriting(parcel, start);
            return;
        }
    }

    /**
     * Opens the enclosing header for a whole object using a fixed id; the returned position must
     * be passed to finishObjectHeader after all of the object's fields are written.
     */
    public static int beginObjectHeader(Parcel parcel)
    {
        return beginHeader(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int start)
    {
        finishWriting(parcel, start);
    }
}
