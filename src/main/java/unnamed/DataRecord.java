/*
 * Record holding a header container, raw bytes and a body, with a fixed type id.
 */
package unnamed;

public final class DataRecord extends BaseRecord {

    public BoxContainer header;
    public byte[] data;
    public RecordBody body;

    public BoxContainer getHeader() {
        return this.header;
    }

    @Override
    public void clear() {
        this.data = null;
        // The header is disposed but its field is kept, while the body field is also set to null
        // after disposal.
        if (this.header != null) {
            this.header.dispose();
        }
        if (this.body != null) {
            this.body.dispose();
            this.body = null;
        }
    }

    @Override
    public long getTypeId() {
        return RecordConstants.DATA_RECORD.typeId;
    }
}
