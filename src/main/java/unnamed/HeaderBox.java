package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Record made of an 8-byte header (type at offset 2, length at offset 4) and an empty payload.
 */
public final class HeaderBox extends AbstractLeafRecord {

    public byte[] header;
    public byte[] payload;

    public HeaderBox() {
        this.header = new byte[8];
        this.payload = new byte[] {};

        // size() returns the HEADER_BOX type id, which is written at offset 2; the payload length,
        // 0, goes at offset 4.
        LittleEndian.putShort(header, 2, (short) size());
        LittleEndian.putInt(header, 4, payload.length);
    }

    @Override
    public void clear() {
        // After clear, both arrays are null.
        header = null;
        payload = null;
    }

    @Override
    public long size() {
        return RecordConstants.HEADER_BOX.typeId;
    }
}
