/*
 * Parses a custom view settings sub-stream from a RecordReader: a begin record with sid 426, any
 * number of inner records, then an end record with sid 427. Inner records whose sid marks a page
 * settings component are gathered into one PageSettingsBlock, which is stored in pageSettings and
 * also kept in its place in the record list. accept replays the begin record, the inner records in
 * order and the end record to a visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CustomViewSettings extends SerializableRecord {
    private static final int CUSTOM_VIEW_SETTINGS_BEGIN = 426;
    private static final int CUSTOM_VIEW_SETTINGS_END = 427;

    public final StreamRecord beginRecord;
    public final List<Element> records;
    public final StreamRecord endRecord;

    public static boolean isBeginSid(int sid) {
        return sid == CUSTOM_VIEW_SETTINGS_BEGIN;
    }

    public CustomViewSettings(RecordReader reader) {
        beginRecord = reader.getNext();
        if ((beginRecord.getSid() != CUSTOM_VIEW_SETTINGS_BEGIN)) {
            throw new IllegalStateException("Bad begin record");
        }
        ArrayList<Element> records = new ArrayList<>();
        while (reader.peekNextSid() != CUSTOM_VIEW_SETTINGS_END) {
            Element record;
            if (PageSettingsBlock.isComponentRecord(reader.peekNextSid())) {
                // Only one page settings block is allowed per sub-stream, so a second page
                // settings component after the block has been built throws instead of starting
                // another block.
                if (pageSettings != null) {
                    throw new IllegalStateException("Found more than one PageSettingsBlock in custom view settings sub-stream");
                }
                pageSettings = new PageSettingsBlock(reader);
                record = pageSettings;
            } else {
                record = reader.getNext();
            }
            records.add(record);

        }
        this.records = records;
        endRecord = reader.getNext();
        if (endRecord.getSid() != CUSTOM_VIEW_SETTINGS_END) {
            throw new IllegalStateException("Bad custom view settings end record");
        }
    }

    public void addRecord(Element record) {
        records.add(record);
    }

    @Override
    public void accept(Visitor visitor) {
        // An empty record list emits nothing at all, not even the begin and end records.
        if (records.isEmpty()) {
            return;
        }
        visitor.visitRecord(beginRecord);
        for (int i = 0; i < records.size(); i++) {
            Element record = records.get(i);
            // Composite entries such as the page settings block visit their own records; every
            // other entry is passed to the visitor as a single StreamRecord.
            if (record instanceof SerializableRecord) {
                ((SerializableRecord) record).accept(visitor);
            } else {
                visitor.visitRecord((StreamRecord) record);
            }
        }
        visitor.visitRecord(endRecord);
    }

    public PageSettingsBlock pageSettings;
}
