/*
 * Leaf record whose constructor builds an 8-byte header buffer and zeroes flags, count and
 * instance; release drops the buffer.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class HeaderChunk extends AbstractLeafRecord {
    public byte[] data;
    public int flags;
    public int count;
    public int instance;

    public HeaderChunk() {
        this.data = new byte[8];
        // LittleEndian helpers receive 0 at offset 0, the record type narrowed to int at offset 2,
        // and 8 at offset 4.
        LittleEndian.IL丨丨l(this.data, 0, 0);
        LittleEndian.IL丨丨l(this.data, 2, Long.valueOf(getType()).intValue());
        LittleEndian.丨il(this.data, 4, 8);
        this.flags = 0;
        this.count = 0;
        this.instance = 0;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void release() {
        this.data = null;
    }

    @Override
    public long getType() {
        return RecordConstants.HEADER_CHUNK.value;
    }
}
