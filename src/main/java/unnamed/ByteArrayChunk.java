/*
 * Record node holding a byte array and three child chunks. release runs the base release first,
 * then drops the array and clears and nulls each child that is present, so a second release call
 * skips them.
 */
package unnamed;

public final class ByteArrayChunk extends BaseNode {
    public byte[] data;
    public EmbeddedObjectRecord firstChunk;
    public EmbeddedObjectRecord secondChunk;
    public HeaderBox thirdChunk;

    @Override
    public void release() {
        super.release();
        this.data = null;
        if (firstChunk != null) {
            firstChunk.clear();
            firstChunk = null;
        }
        if (secondChunk != null) {
            secondChunk.clear();
            secondChunk = null;
        }
        if (thirdChunk != null) {
            thirdChunk.clear();
            thirdChunk = null;
        }
    }

    @Override
    public long getType() {
        return RecordConstants.BYTE_ARRAY_CHUNK.value;
    }
}
