/*
 * Record whose type id is its timestamp field; clear also drops its byte array.
 */
package unnamed;

public final class TimestampedRecord extends IndexedItem {

    @Override
    public void clear() {
        super.clear();
        this.bytes = null;
    }

    @Override
    public long getTypeId() {
        return this.timestamp;
    }

    public long timestamp;
    public byte[] bytes;
}
