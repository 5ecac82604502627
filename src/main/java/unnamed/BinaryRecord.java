/*
 * Fixed-size binary record with an 8-byte header and a 16-byte data block. The constructor fills
 * the header from the record type id and the data length, and the getters read data at fixed
 * offsets.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public class BinaryRecord
        extends AbstractLeafRecord {

    public byte[] header = new byte[8];
    public byte[] data = new byte[16];

    public BinaryRecord() {
        // The long sid is narrowed to a 16-bit short at header offset 2.
        LittleEndian.putShort(header, 2, (short) getSid());
        LittleEndian.丨il(header, 4, data.length);
    }

    @Override
    public long getSid() {
        return RecordType.BINARY_RECORD.typeId;
    }

    public int getRecordCount() {
        return LittleEndian.I1I(data, 4);
    }

    public byte getFlags() {
        return data[8];
    }

    @Override
    public void clear() {
        // After clear, getRecordCount and getFlags dereference null and throw
        // NullPointerException.
        header = null;
        data = null;
    }
}
