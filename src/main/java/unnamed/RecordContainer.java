/*
 * Holds an 8-byte little-endian header and an array of Child entries, both set in the constructor
 * with no children. getRecordSize returns the same constant 4080 that is written at header offset
 * 2.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class RecordContainer extends BaseNode
{
    public byte[] header;
    public Child[] children;

    public RecordContainer()
    {
        header = new byte[8];
        LittleEndian.putUShort(header, 0, 15);
        LittleEndian.putUShort(header, 2, (int) 4080L);
        LittleEndian.putInt(header, 4, 0);
        this.recordChildren = new RecordChild[0];
        this.children = new Child[0];
    }

    public Child[] getChildren()
    {
        return this.children;
    }

    @Override
    public void dispose()
    {
        header = null;
        if (children != null)
        {
            if (children.length > 0)
            {
                // Disposing child entries is not supported.
                throw null;
            }
            children = null;
        }
    }

    @Override
    public long getRecordSize()
    {
        return 4080L;
    }

    public int getInstance()
    {
        // Shifts the header's first unsigned short right by four bits; for the constructed value
        // 15 this gives 0.
        return LittleEndian.getUShort(header, 0) >> 4;
    }

    public class Child
    {

    }
}
