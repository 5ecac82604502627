/*
 * Reads and writes a fixed 24-byte record: an 8-byte header followed by four little-endian 32-bit
 * ints. fillFields reads the header through readHeader, then left, top, right and bottom in that
 * order. serialize writes options, record id and a payload length of 16, then the same four values
 * in the same order. It calls the listener once before writing and once after. The stored order is
 * left, top, right, bottom, not the order the fields are declared in, so any change to the layout
 * must keep both methods in step.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Record holding the four coordinates of a rectangle.
 */
public class RectangleRecord
    extends PythonClassDict
{
    public int left;
    public int right;
    public int top;

    @Override
    public int getRecordSize()
    {
        // 8 header bytes plus four 4-byte ints: 24.
        return 8 + 4 * 4;
    }

    @Override
    public short getRecordId()
    {
        return -4081;
    }

    @Override
    public void reset()
    {
    }

    @Override
    public int fillFields(byte[] data, int i, ReadContext readContext)
    {
        readHeader(data, i);
        // The values start after the header at offsets 0, 4, 8 and 12; the size returned is always
        // 24, whatever the header says.
        int pos = i + 8;
        left = LittleEndian.I1I(data, pos + 0);
        top = LittleEndian.I1I(data, pos + 4);
        right = LittleEndian.I1I(data, pos + 8);
        bottom = LittleEndian.I1I(data, pos + 12);
        return 8 + 4 * 4;
    }

    public int bottom;

    @Override
    public int serialize(int offset,
                         byte[] data,
                         TileListener listener)
    {
        listener.onStatus(offset, getRecordId(), this);

        int pos = offset;
        // Header layout: 2 bytes of options, 2 bytes of record id, then a 4-byte payload length of
        // 24 - 8 = 16.
        LittleEndian.Ll丨1(data, pos, getOptions());
        pos += 2;
        LittleEndian.Ll丨1(data, pos, getRecordId());
        pos += 2;
        LittleEndian.丨il(data, pos, getRecordSize() - 8);
        pos += 4;


        LittleEndian.丨il(data, pos, left);
        pos += 4;
        LittleEndian.丨il(data, pos, top);
        pos += 4;
        LittleEndian.丨il(data, pos, right);
        pos += 4;
        LittleEndian.丨il(data, pos, bottom);
        pos += 4;
        // Always 24; for offset 100 the listener gets end position 124 and 24 bytes written.
        int bytesWritten = pos - offset;
        listener.onStatusDetailed(pos, getRecordId(), bytesWritten, this);
        return bytesWritten;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    @Override
    public String toString()
    {

        // X1, Y1, X2 and Y2 label left, top, right and bottom.
        String nl = System.getProperty( "line.separator" );

        StringBuilder buffer = new StringBuilder();

        buffer.append( getClass().getName() ).append( ":" ).append( nl );
        buffer.append( "  RecordId: 0x" ).append( HexFormatter.toHex((short) -4081) ).append( nl );
        buffer.append( "  Options: 0x" ).append( HexFormatter.toHex(getOptions()) ).append( nl );
        buffer.append( "  X1: " ).append( left ).append( nl );
        buffer.append( "  Y1: " ).append( top ).append( nl );
        buffer.append( "  X2: " ).append( right ).append( nl );
        buffer.append( "  Y2: " ).append( bottom ).append( nl );

        return buffer.toString();
    }

    public int getBottom()
    {
        return bottom;
    }

    public int getTop()
    {
        return top;
    }

    public void setLeft(int left)
    {
        this.left = left;
    }

    public void setRight(int right)
    {
        this.right = right;
    }

    public void setTop(int top)
    {
        this.top = top;
    }

    public void setBottom(int bottom)
    {
        this.bottom = bottom;
    }
}
