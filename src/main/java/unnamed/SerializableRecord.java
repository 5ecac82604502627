package unnamed;

/**
 * A record made of other records; its size and serialized form are gathered by visiting each
 * contained record.
 */
public abstract class SerializableRecord extends Element {
    /**
     * Gets the total size of the contained records.
     */
    @Override
    public int getRecordSize() {
        // Recomputed on every call as the sum of each visited record's size.
        SizeCounter visitor = new SizeCounter();
        accept(visitor);
        return visitor.size;
    }

    public static final class SizeCounter implements Visitor {
        public int size = 0;

        @Override
        public void visit(Record record) {
            size += record.getRecordSize();
        }
    }

    /**
     * Passes each contained record to the visitor.
     *
     * @param visitor The "visitor" that collects the record data, by visiting each record
     */
    public abstract void accept(Visitor visitor);

    /**
     * Returns the number of bytes written, not the end offset. For example, offset 10 with records
     * of 4 and 6 bytes writes at 10 and 14 and returns 10.
     */
    @Override
    public final int serialize(int offset, byte[] data) {
        BufferWriter w = new BufferWriter(data, offset);
        accept(w);
        return w.position;
    }

    public static final class BufferWriter implements Visitor {
        public final byte[] buffer;
        public final int offset;
        public int position;

        public BufferWriter(byte[] buffer, int offset) {
            this.buffer = buffer;
            this.offset = offset;
            this.position = 0;
        }

        @Override
        public void visit(Record record) {
            // The position is relative to the starting offset, so each record starts where the
            // previous one ended.
            position += record.serialize(offset + position, buffer);
        }
    }

    public static final class SizeTrackingWriter implements Visitor {
        public final Visitor target;
        public int size;

        /**
         * The starting total is added to every visited record's size before the record is
         * forwarded to the target.
         */
        public SizeTrackingWriter(Visitor target, int initialSizePreserved) {
            this.target = target;
            this.size = initialSizePreserved;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public void visit(Record record) {
            size += record.getRecordSize();
            target.visit(record);
        }

        public int getSize() {
            return size;
        }
    }

    public interface Visitor {
        void visit(Record record);
    }
}
