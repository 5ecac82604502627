/*
 * Reads the style-record table at the locator's offset and length, wraps each record in an entry
 * and keeps two lists: all entries in table order, and those that report themselves visible.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ParsedRecords {
    /** 所有的条目 */
    public List<RecordEntry> allEntries;
    /** 有效的, 可绘制到画面上的 */
    public List<RecordEntry> visibleEntries;

    public ParsedRecords(final byte[] delegate, TableLocator locator) {
        final StyleRecordTable srt = new StyleRecordTable(delegate, locator.getOffset(), locator.getLength(),
                26);

        allEntries = new ArrayList<>();
        visibleEntries = new ArrayList<>();

        for (int i = 0; i < srt.getCount(); i++) {
            StyleRecord styleRecord = srt.getRecord(i);
            RecordEntry entry = new RecordEntry(styleRecord);
            allEntries.add(entry);
            // visibleEntries holds the same entry objects as allEntries, as an ordered subset.
            if (entry.isVisible()) {
                visibleEntries.add(entry);
            }
        }
    }
}
