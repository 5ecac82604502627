/*
 * Derives text sub-ranges of a WordDocument from entries of a StyleRecordTable, which is read from
 * the table stream at the header table offset and size. If the header subdocument or that table is
 * empty, the table stays null and every lookup returns null.
 */
package unnamed;

import com.office.viewer.poi.hwpf.model.SubdocumentType;

public final class HeaderStoryRange {
    public TextRange range;
    public StyleRecordTable headerTable;
    public boolean hasHeader = false;

    public HeaderStoryRange(WordDocument hr) {
        range = hr.getRange();

        TableLocator ft = hr.getTableLocator();
        if (ft.getSubdocumentLength(SubdocumentType.HEADER) == 0)
            return;

        if (ft.getHeaderTableSize() == 0)
            return;

        headerTable = new StyleRecordTable(hr.getTableStream(), ft.getHeaderTableOffset(), ft.getHeaderTableSize(), 0);
    }


    public TextRange getFootnoteRange() {
        return rangeOf(7);
    }

    public TextRange getEndnoteRange() {
        return rangeOf(9);
    }

    public final TextRange rangeOf(int index) {
        if (headerTable == null)
            return null;

        TableEntry frd = headerTable.getEntry(index);
        if (frd.getStart() == frd.getEnd())
            return null;

        if (frd.getEnd() < frd.getStart())
            return null;

        int end = range.getEndOffset() - range.getStartOffset();
        // Entry offsets are relative to the document range. Empty or inverted entries give null,
        // and both ends are clamped to the range length: for a range of 100..150 and an entry of
        // 40..70, the result is 140..150.
        int start = Math.min(frd.getStart(), end);
        end = Math.min(frd.getEnd(), end);
        return (new TextRange(start + range.getStartOffset(), end + range.getStartOffset(), range));
    }
}
