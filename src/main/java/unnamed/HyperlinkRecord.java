/*
 * Builds a hyperlink record node with an 8-byte header and three children: a BlockHeaderRecord,
 * then two EmbeddedObjectRecords with header values 0 and 16. parseChildren maps the children onto
 * the typed fields. The getters read the address and friendly-name strings from those fields.
 * dispose frees them.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public class HyperlinkRecord extends BaseNode {
    public BlockHeaderRecord hyperlinkAtom;
    public EmbeddedObjectRecord friendlyName;
    public EmbeddedObjectRecord address;
    /**
     * This is the header: byte 0 is 15, and the record type is stored little-endian at offset 2,
     * matching getRecordType.
     */
    public byte[] data = new byte[8];

    public HyperlinkRecord() {
        children = new RecordChild[3];
        data[0] = 15;
        // record type
        LittleEndian.putShort(data, 2, (short) 4055);
        EmbeddedObjectRecord edoRecordAddress = new EmbeddedObjectRecord();
        // This local shadows the field. The field itself is only set by parseChildren.
        EmbeddedObjectRecord friendlyName = new EmbeddedObjectRecord();
        edoRecordAddress.setHeaderValue(0);
        friendlyName.setHeaderValue(16);
        children[0] = new BlockHeaderRecord();
        children[1] = edoRecordAddress;
        children[2] = friendlyName;
        // This must run after the children array is filled, or all three fields stay null.
        parseChildren();
    }

    public String getFriendlyName() {
        // Returns null before parsing assigns it or after dispose.
        return friendlyName == null ? null : friendlyName.getDataString();
    }

    public String getAddress() {
        return address == null ? null : address.getDataString();
    }

    public BlockHeaderRecord getHyperlinkAtom() {
        return hyperlinkAtom;
    }

    @Override
    public void dispose() {
        // Each sub-record is disposed and its field cleared, so the getters return null
        // afterwards.
        data = null;
        EmbeddedObjectRecord embeddedObjectRecord = this.address;
        if (embeddedObjectRecord != null) {
            embeddedObjectRecord.dispose();
            this.address = null;
        }
        EmbeddedObjectRecord embeddedObjectRecord2 = this.friendlyName;
        if (embeddedObjectRecord2 != null) {
            embeddedObjectRecord2.dispose();
            this.friendlyName = null;
        }
        BlockHeaderRecord blockHeaderRecord = this.hyperlinkAtom;
        if (blockHeaderRecord != null) {
            blockHeaderRecord.dispose();
            this.hyperlinkAtom = null;
        }
    }

    public final void parseChildren() {
        RecordChild[] recordChildArr = this.children;
        if (recordChildArr[0] instanceof BlockHeaderRecord) {
            this.hyperlinkAtom = (BlockHeaderRecord) recordChildArr[0];
        } else {
            this.logger.print(AbstractLogger.LEVEL_ERROR, "First child record wasn't a ExHyperlinkAtom, was of type " + this.children[0].getRecordType());
        }
        // Order decides the roles. The first EmbeddedObjectRecord after index 0 becomes address. A
        // later one becomes friendlyName, and any further one overwrites it.
        for (int i = 1; i < this.children.length; i++) {
            if (this.children[i] instanceof EmbeddedObjectRecord) {
                if (this.address == null) {
                    this.address = (EmbeddedObjectRecord) this.children[i];
                } else {
                    this.friendlyName = (EmbeddedObjectRecord) this.children[i];
                }
            } else {
                this.logger.print(AbstractLogger.LEVEL_ERROR, "Record after ExHyperlinkAtom wasn't a CString, was of type " + this.children[1].getRecordType());
            }
        }
    }

    @Override
    public long getRecordType() {
        return 4055L;
    }
}
