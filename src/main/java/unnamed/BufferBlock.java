/*
 * A record holding a data buffer with its offset and length plus an auxiliary buffer; release
 * drops both arrays, and getLength reports a fixed 4085.
 */
package unnamed;

public final class BufferBlock extends BaseRecord
{
    public byte[] dataBuffer;

    public int bufferLength;
    public int bufferOffset;

    public byte[] auxBuffer;

    public int getBufferLength() {
        return bufferLength;
    }

    public int getBufferOffset() {
        return bufferOffset;
    }

    @Override
    public long getLength() {
        return 4085L;
    }

    @Override
    public void release() {
        dataBuffer = null;
        auxBuffer = null;
    }
}
