/*
 * Models a container record that holds an embedded object's child records and exposes them through
 * typed fields. The constructor builds a default set of five children and an 8-byte header.
 * assignChildRecords then sorts the children into fields by class and, for the trailing records,
 * by the upper bits of each one's header value. dispose releases the parent's state first, then
 * each typed child that is set.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Container record holding the records of an embedded object.
 */
public class ExEmbedContainer extends BaseNode {

    public byte[] header;

    public AbstractLeafRecord embedAtom;

    public OleObjAtom oleObjAtom;

    public EmbeddedObjectRecord typeOneRecord;

    public EmbeddedObjectRecord shapeRecord;

    public EmbeddedObjectRecord typeThreeRecord;

    public ExEmbedContainer() {

        // The first header byte is set to 15 and the record type from getRecordType is written as
        // a little-endian short at offset 2; the remaining bytes stay zero.
        header = new byte[8];
        childRecords = new RecordChild[5];
        header[0] = 15;
        LittleEndian.putShort(header,2,(short)getRecordType());

        // Each trailing record gets a distinct header value so assignChildRecords can route it:
        // 0x10 >> 4 is 1, 0x20 >> 4 is 2 and 0x30 >> 4 is 3.
        EmbeddedObjectRecord embeddedObjectRecord1 = new EmbeddedObjectRecord();
        embeddedObjectRecord1.setHeaderValue((short) 0x10);

        EmbeddedObjectRecord embeddedObjectRecord2 = new EmbeddedObjectRecord();
        embeddedObjectRecord2.setHeaderValue((short) 0x20);

        EmbeddedObjectRecord embeddedObjectRecord3 = new EmbeddedObjectRecord();
        embeddedObjectRecord3.setHeaderValue((short) 0x30);

        childRecords[0] = new HeaderBlock();
        childRecords[1] = new OleObjAtom();
        childRecords[2] = embeddedObjectRecord1;
        childRecords[3] = embeddedObjectRecord2;
        childRecords[4] = embeddedObjectRecord3;
        assignChildRecords();
    }

    @Override
    public void dispose() {
        super.dispose();
        header = null;
        if (embedAtom != null){
            embedAtom.dispose();
            embedAtom = null;
        }

        if (oleObjAtom != null){
            oleObjAtom.dispose();
            oleObjAtom = null;
        }

        if (typeOneRecord != null){
            typeOneRecord.dispose();
            typeOneRecord = null;
        }

        if (shapeRecord != null){
            shapeRecord.dispose();
            shapeRecord = null;
        }

        if (typeThreeRecord != null){
            typeThreeRecord.dispose();
            typeThreeRecord = null;
        }
    }

    /**
     * Needs at least two children. A wrong class at index 0 or 1 only logs an error and leaves
     * that field unchanged.
     */
    public final void assignChildRecords() {
        if (childRecords[0] instanceof HeaderBlock) {
            embedAtom = (HeaderBlock) childRecords[0];
        }else {
            logger.print(AbstractLogger.LEVEL_ERROR,"First child record wasn't a ExEmbedAtom, was of type " + childRecords[0].getRecordType());
        }

        if (childRecords[1] instanceof OleObjAtom) {
            oleObjAtom = (OleObjAtom) childRecords[1];
        }else {
            logger.print(AbstractLogger.LEVEL_ERROR,"Second child record wasn't a ExOleObjAtom, was of type " + childRecords[1].getRecordType());
        }
        // A record whose shifted header value is not 1, 2 or 3 is ignored, and a later record with
        // the same value replaces an earlier one.
        for (int i = 2; i < childRecords.length; i++) {
            if (childRecords[i] instanceof EmbeddedObjectRecord) {
                EmbeddedObjectRecord tempRec = (EmbeddedObjectRecord) childRecords[i];
                switch(tempRec.getHeaderValue() >> 4){
                    case 1:
                        typeOneRecord = tempRec;
                        break;
                    case 2:
                        shapeRecord = tempRec;
                        break;
                    case 3:
                        typeThreeRecord = tempRec;
                        break;
                }
            }
        }
    }

    @Override
    public long getRecordType() {
        return RecordConstants.EXEMBED.TYPE;
    }
}
