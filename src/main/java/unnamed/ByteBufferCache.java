/*
 * A record holding a byte buffer that clear() releases.
 */
package unnamed;

public class ByteBufferCache extends BaseRecord {
    public byte[] buffer;

    @Override
    public void clear() {
        buffer = null;
    }

    @Override
    public long getSize() {
        // A constant, whether or not buffer is set and whatever its length.
        return 61749L;
    }
}
