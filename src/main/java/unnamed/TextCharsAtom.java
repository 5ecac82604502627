/*
 * Holds record text as a byte array beside a fixed header array and reports record type 4000;
 * clear drops both arrays.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class TextCharsAtom extends AbstractLeafRecord {

    public byte[] header = {0x00, 0x00, (byte) 0xa0, 0x0f, 0x00, 0x00, 0x00, 0x00},
            textBytes = new byte[0]; /* string */

    public String getText() {
        return ByteStrings.fromBytes(textBytes);
    }

    @Override
    public long getRecordType() {
        return 4000L;
    }

    @Override
    public void clear() {
        header = null;
        textBytes = null;
    }

    public void setText(String s) {
        // Two bytes per character: "abc" gives a 6-byte array, and 6 is passed with offset 4 of
        // header to LittleEndian.丨il.
        textBytes = new byte[s.length() * 2];
        ByteStrings.encodeInto(s, textBytes, 0);
        LittleEndian.丨il(header, 4, textBytes.length);
    }

    @Override
    public String toString() {
        return new StringBuffer().append("TextCharsAtom:\n").append(
                ByteStringUtil.toHexDump(textBytes, 0L, 0)
        ).toString();
    }
}
