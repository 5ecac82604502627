/*
 * Leaf record holding a count and an 8-byte header buffer. The constructor hands that buffer to
 * LittleEndian helpers at offsets 0, 2 and 4, with the record id at offset 2, and clear() releases
 * the buffer.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class FixedHeaderRecord extends AbstractLeafRecord
{
    public int count = 0;
    public byte[] buffer = new byte[8];

    /**
     * Constructs the record and fills in its 8-byte header.
     */
    public FixedHeaderRecord()
    {
        LittleEndian.IL丨丨l(buffer, 0, 0);
        LittleEndian.IL丨丨l(buffer, 2, (int) getRecordId());
        LittleEndian.丨il(buffer, 4, 4);


    }

    public int getCount()
    {
        return count;
    }

    @Override
    public void clear()
    {
        buffer = null;
    }

    @Override
    public long getRecordId()
    {
        return RecordConstants.FIXED_HEADER.typeId;
    }

}
