/*
 * Leaf record with a fixed 8-byte header whose field at offset 2 holds 1011, matching
 * getRecordType, plus a zeroed 4-byte payload and enabled set true; clearBuffers nulls both
 * arrays.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class FixedRecord extends AbstractLeafRecord {
    public byte[] header;
    public boolean enabled;
    public byte[] payload;

    public FixedRecord() {
        header = new byte[8];
        LittleEndian.IL丨丨l(header, 0, 0);
        LittleEndian.IL丨丨l(header, 2, 1011);
        LittleEndian.丨il(header, 4, 20);

        enabled = true;
        payload = new byte[4];
    }

    @Override
    public long getRecordType() {
        return 1011;
    }

    @Override
    public void clearBuffers() {
        header = null;
        payload = null;
    }
}
