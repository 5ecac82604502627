/*
 * Record that holds a raw byte buffer under the fixed type id 61761; clear() drops the buffer.
 */
package unnamed;

public class BufferedRecord extends BaseRecord {

    public byte[] buffer;

    public BufferedRecord() {
    }

    @Override
    public void clear() {
        buffer = null;
    }

    @Override
    public long getTypeId() {
        return 61761L;
    }
}
