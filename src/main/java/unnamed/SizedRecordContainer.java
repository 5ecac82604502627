/*
 * Holds child chunks and raw data for a record whose type is always 4014. dispose clears data,
 * calls release on each child when the array is present, then nulls the array.
 */
package unnamed;

public class SizedRecordContainer extends IndexedItem {
    public Chunk[] children;
    public byte[] data;

    public Chunk[] getChildren() {
        return children;
    }

    @Override
    public void dispose() {
        this.data = null;

        if (children != null) {
            for (Chunk child : children) {
                child.release();
            }
            children = null;
        }
    }

    @Override
    public long getRecordType() {
        return 4014L;
    }

    public class Chunk {
        public void release() {
            throw null;
        }
    }
}
