/*
 * Holds an optional reference to a style node, set through setStyleRecord, plus an eight-byte
 * buffer that the constructor prepares from sid and the record size.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Record of type 0xF9F holding a reference to a style record.
 */
public final class StyleReferenceRecord extends AbstractLeafRecord implements StyleRecordOwner {
    private static final long sid = 0x0F9F;
    public BaseNode styleRecord;
    public byte[] data;
    public int recordSize;

    public StyleReferenceRecord() {
        data = new byte[8];
        LittleEndian.IL丨丨l(data, 0, 0);
        LittleEndian.IL丨丨l(data, 2, (int) sid);

        // Set before the buffer write at offset 4, so that call receives 4.
        recordSize = 4;

        LittleEndian.丨il(data, 4, recordSize);
    }

    @Override
    public void setStyleRecord(BaseNode record) {
        styleRecord = record;
    }

    public BaseNode getStyleRecord() {
        return styleRecord;
    }

    @Override
    public void release() {
        // Drops both the style reference and the buffer; getStyleRecord returns null afterwards.
        styleRecord = null;
        data = null;
    }

    public int getRecordSize() {
        return recordSize;
    }

    @Override
    public long getSid() {
        return sid;
    }
}
