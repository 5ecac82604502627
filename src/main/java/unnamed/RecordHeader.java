/*
 * Mutable event record with seven public fields, each set once by the constructor and freely
 * writable afterwards; no values are checked.
 */
package unnamed;

public class RecordHeader implements BaseEvent {
    public int typeCode;
    public String label;
    public int count;
    public long timestamp;
    public int flags;
    public int width;
    public int height;

    public RecordHeader(int typeCode, String label, int count, long timestamp, int flags, int width, int height) {
        this.typeCode = typeCode;
        this.label = label;
        this.count = count;
        this.timestamp = timestamp;
        this.flags = flags;
        this.width = width;
        this.height = height;
    }
}
