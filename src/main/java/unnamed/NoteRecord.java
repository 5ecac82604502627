/*
 * A note record holding an eight-byte header, a main record as its only child, and optional
 * embedded object records for notes, footer and an auxiliary slot. The constructor builds the
 * header and the child. dispose releases each part it holds and sets its field to null, so the
 * getters return null afterwards.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class NoteRecord extends BaseNode {
    public byte[] data;
    public MainRecord mainRecord;
    public EmbeddedObjectRecord auxiliary;
    public EmbeddedObjectRecord footer;
    public EmbeddedObjectRecord notes;

    public NoteRecord(short data) {
        // Header: the given value at offset 0, the record type at offset 2
        this.data = new byte[8];
        LittleEndian.putShort(this.data, 0, data);
        LittleEndian.putShort(this.data, 2, (short) ((int) getRecordType()));
        // The main record is both the single entry in children and the mainRecord field, so both
        // refer to one object.
        this.children = new RecordChild[]{(this.mainRecord = new MainRecord())};
        this.auxiliary = null;
        this.footer = null;
        this.notes = null;
    }

    public EmbeddedObjectRecord getNotes() {
        return this.notes;
    }

    public MainRecord getMainRecord() {
        return this.mainRecord;
    }

    @Override
    public void dispose() {
        this.data = null;
        if (this.mainRecord != null) {
            this.mainRecord.dispose();
            this.mainRecord = null;
        }
        if (this.notes != null) {
            this.notes.clear();
            this.notes = null;
        }
        if (this.footer != null) {
            this.footer.clear();
            this.footer = null;
        }
        if (this.auxiliary != null) {
            this.auxiliary.clear();
            this.auxiliary = null;
        }
    }

    public EmbeddedObjectRecord getAuxiliary() {
        return this.auxiliary;
    }

    /**
     * The constructor also writes this type constant, cast to short, at offset 2 of the header.
     */
    @Override
    public long getRecordType() {
        return RecordConstants.NOTE_TYPE.recordType;
    }

    /**
     * Reads from offset 0 of the header array, which dispose sets to null.
     */
    public int getHeader() {
        return LittleEndian.l丨Li1LL(this.data, 0);
    }
}
