/*
 * Base for records read from little-endian bytes: an 8-byte header supplies options and record id,
 * subclasses read their own fields and serialize themselves, and the default serialize path
 * allocates getRecordSize bytes and writes through a no-op listener. Records report no children
 * unless a subclass overrides that.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Collections;
import java.util.List;

public abstract class EscherRecord {
    public short options;
    public short recordId;

    public static class RecordHeader {
        public short recordId;
        public int remainingBytes;
        public short options;

        /**
         * Reads the 8-byte header at pos: options from bytes 0-1, record id from bytes 2-3 and the
         * remaining-bytes count from bytes 4-7.
         */
        public static RecordHeader read(byte[] data, int pos) {
            RecordHeader header = new RecordHeader();
            header.options = LittleEndian.getShort(data, pos);
            header.recordId = LittleEndian.getShort(data, pos + 2);
            header.remainingBytes = LittleEndian.getInt(data, pos + 4);
            return header;
        }

        @Override
        public String toString() {
            return "EscherRecordHeader{" +
                    "options=" + options +
                    ", recordId=" + recordId +
                    ", remainingBytes=" + remainingBytes +
                    '}';
        }
    }

    public abstract int readFieldsFromBytes(byte[] data, int pos, ReadContext context);

    public abstract int serializeWithListener(int offset, byte[] data, TileListener listener);

    public int readHeader(byte[] data, int pos) {
        RecordHeader header = RecordHeader.read(data, pos);
        this.options = header.options;
        this.recordId = header.recordId;
        return header.remainingBytes;
    }

    public List<EscherRecord> getChildRecords() {
        return Collections.emptyList();
    }

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    /**
     * Drops the low four bits, so options 0x0123 gives version 0x012; the shift is arithmetic, so
     * a negative options value yields a negative version.
     */
    public short getVersion() {
        return (short) (this.options >> 4);
    }

    /**
     * True only when all four low bits are set, as with options 0x000F but not 0x000E.
     */
    public boolean isContainerRecord() {
        return (this.options & 0xF) == 0xF;
    }

    /**
     * Relies on getRecordSize matching what serializeAt writes; a smaller size would overrun the
     * array.
     */
    public byte[] serialize() {
        byte[] retval = new byte[this.getRecordSize()];
        this.serializeAt(0, retval);
        return retval;
    }

    @Override
    public Object clone() {
        throw new RuntimeException("The class " + this.getClass().getName() + " needs to define a clone method");
    }

    public abstract int getRecordSize();

    public abstract void reset();

    public void setOptions(short code) {
        this.options = code;
    }

    public short getOptions() {
        return this.options;
    }

    public short getRecordId() {
        return this.recordId;
    }

    public int serializeAt(int offset, byte[] data) {
        return this.serializeWithListener(offset, data, new NoOpListener());
    }
}
