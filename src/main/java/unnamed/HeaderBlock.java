/*
 * A leaf record with an 8-byte and a 7-byte buffer. The constructor passes bufferA to two
 * LittleEndian methods: first with offset 2 and the record length narrowed to a short, then with
 * offset 4 and bufferB's length.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public class HeaderBlock extends AbstractLeafRecord {
    public byte[] bufferA = new byte[8];
    public byte[] bufferB = new byte[7];

    @Override
    public long getLength() {
        return RecordConstants.HEADER_BLOCK.typeId;
    }

    public HeaderBlock() {
        LittleEndian.Ll丨1(bufferA, 2, (short) getLength());
        LittleEndian.丨il(bufferA, 4, bufferB.length);
    }

    @Override
    public void release() {
        bufferA = null;
        bufferB = null;
    }
}
