/*
 * Keeps an Escher record's body as an opaque byte array behind the usual 8-byte header.
 * Serializing writes options and record id as little-endian shorts, then the payload length as an
 * int, then the payload, notifying the listener before and after; reading takes the length from
 * readHeader and copies that many bytes from just past the header.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.io.ByteArrayOutputStream;

public class RawDataRecord extends EscherRecord {

    public RawDataRecord() {
    }

    public byte[] data;


    @Override
    public void reset() {
        data = null;
    }


    @Override
    public int serializeWithListener( int offset, byte[] data, TileListener listener )
    {
        listener.onStatus(offset, getRecordId(), this);
        // A null payload becomes an empty array, so a reset record writes a bare header with
        // length 0.
        if (this.data == null) this.data = new byte[0];
        LittleEndian.putShort(data, offset, getOptions());
        LittleEndian.putShort(data, offset + 2, getRecordId());
        LittleEndian.putInt(data, offset + 4, this.data.length);
        System.arraycopy(this.data, 0, data, offset + 8, this.data.length);
        int pos = offset + 8 + this.data.length;
        listener.onStatusDetailed(pos, getRecordId(), pos - offset, this);
        // Returns the bytes written: a 5-byte payload written at offset 100 ends at 113, giving
        // 13.
        return pos - offset;
    }


    @Override
    public int readFieldsFromBytes( byte[] data, int offset, ReadContext context) {
        int readSize = readHeader( data, offset );
        this.data = new byte[readSize];
        System.arraycopy( data, offset+8, this.data, 0, readSize );
        return readSize + 8;
    }


    public byte[] getData()
    {
        return data;
    }


    @Override
    public int getRecordSize()
    {
        // Counts null data as empty, which matches what serialization writes.
        return 8 + (data == null ? 0 : data.length);
    }

    @Override
    public short getRecordId()
    {
        return -4079;
    }


    @Override
    public String toString() {
        String nl = System.getProperty("line.separator");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String result = "error\n";
        try {
            ByteStringUtil.dump(data, 0L, out, 0);
            result = out.toString();
        } catch (Exception e) {
        }
        String extraData = result;
        return getClass().getName() + ":" + nl + "  RecordId: 0x" + ByteStringUtil.toHex((short) -4079) + nl + "  Options: 0x" + ByteStringUtil.toHex(getOptions()) + nl + "  Extra Data:" + nl + extraData;
    }
}
