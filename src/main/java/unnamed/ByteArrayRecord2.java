/*
 * Stores a byte buffer holding a packed run of entries and decodes it into Entry objects. Each
 * entry is a 4-byte little-endian length, a 4-byte flag word, then one 2-byte short for each of
 * flag bits 1, 0 and 2 that is set, read in that order. initRecord builds a one-entry buffer, and
 * getTotalLength re-parses data on every call.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;

public final class ByteArrayRecord2 extends AbstractLeafRecord {
    public byte[] data;
    public byte[] header;

    @Override
    public final long getRecordType() {
        return RecordConstants.BYTE_ARRAY.typeId;
    }

    /**
     * Sums the length fields of all parsed entries, so an empty data buffer gives 0.
     */
    public final int getTotalLength() {
        int i = 0;
        for (Entry entry : parseEntries()) {
            i += entry.length;
        }
        return i;
    }

    @Override
    public final void clearBuffers() {
        this.header = null;
        this.data = null;
    }

    /**
     * Writes one 10-byte entry whose flags are 1, so only firstValue (0) follows, and stores the
     * buffer size 10 at header offset 4; header must already hold at least 8 bytes.
     */
    public final void initRecord(int i) {
        byte[] bArr = new byte[10];
        this.data = bArr;
        LittleEndian.putInt(bArr, 0, i);
        LittleEndian.putInt(this.data, 4, 1);
        LittleEndian.putShort(this.data, 8, (short) 0);
        LittleEndian.putInt(this.header, 4, this.data.length);
    }

    public final Entry[] parseEntries() {
        int i;
        ArrayList arrayList = new ArrayList();
        // Optional values are read in this bit order: 1, 0, 2
        int[] iArr = {1, 0, 2};
        int i2 = 0;
        while (true) {
            byte[] bArr = this.data;
            if (i2 >= bArr.length) {
                Entry[] entryArr = new Entry[arrayList.size()];
                arrayList.toArray(entryArr);
                return entryArr;
            }
            Entry entry = new Entry();
            entry.length = LittleEndian.getInt(bArr, i2);
            int i3 = i2 + 4;
            entry.flags = LittleEndian.getInt(this.data, i3);
            int i4 = i3 + 4;
            for (int i5 = 0; i5 < 3; i5++) {
                // Example: flags 3 sets bits 0 and 1, so the short at offset 8 becomes secondValue
                // and the one at offset 10 becomes firstValue, giving a 12-byte entry.
                if ((entry.flags & (1 << iArr[i5])) != 0) {
                    int i6 = iArr[i5];
                    if (i6 == 0) {
                        i = LittleEndian.getShort(this.data, i4);
                        entry.firstValue = (short) i;
                    } else if (i6 == 1) {
                        i = LittleEndian.getShort(this.data, i4);
                        entry.secondValue = (short) i;
                    } else if (i6 == 2) {
                        i = LittleEndian.getShort(this.data, i4);
                        entry.thirdValue = (short) i;
                    }
                    i4 += 2;
                }
            }
            arrayList.add(entry);
            i2 = i4;
        }
    }

    public static class Entry {
        public int length;
        public int flags;
        /**
         * Each value stays -1 when its flag bit is clear.
         */
        public short firstValue = -1;
        public short secondValue = -1;
        public short thirdValue = -1;
    }
}
