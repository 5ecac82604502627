/*
 * Builds a list of paragraph sources from table bytes. Each entry's start and end positions are
 * mapped through the resolver, and the entry is kept only if start <= end. The byte readers use
 * the inherited count and data, so they only work inside the constructor loop: afterwards count
 * shrinks to the number of kept entries and data is cleared.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;

public final class EntryTable extends DataTable {
    public ArrayList<ParagraphSource> entries = new ArrayList<>();

    public EntryTable(byte[] _tableStream, byte[] _dataStream, int _offset, CharIndexResolver _resolver) {
        super(_tableStream, _offset);

        // Add paragraph with text.
        for (int i = 0; i < count; ++i) {
            int startCP = getStart(i);
            int endCP = getEnd(i);

            startCP = _resolver.resolveStart(startCP);
            endCP = _resolver.resolveEnd(endCP, startCP);

            if (startCP <= endCP) {
                ParagraphSource entry = new ParagraphSource(startCP, endCP, getEntryBytes(i), getEntryHeader(i), _dataStream);
                entries.add(entry);
            }
        }
        // Must follow the loop: getEntryBytes and getEntryHeader compute record offsets from the
        // original count.
        count = entries.size();
        data = null;
    }

    public byte[] getEntryBytes(int index) {
        // The entry's record sits after (count + 1) 4-byte values, at 13 bytes per index. Its
        // value doubled is an offset from baseOffset. Example: value 10 gives offset 20; a value
        // of 5 there gives size 10, trimmed to 9, with bytes starting at baseOffset + 21.
        int offset = LittleEndian.L丨1丨1丨I(data, baseOffset + ((count + 1) * 4) + (index * 13)) * 2;
        int size = LittleEndian.L丨1丨1丨I(data, baseOffset + offset) * 2;

        // A zero size means the real size is read from the next position, and the bytes then start
        // one position after that.
        if (size == 0) {
            size = LittleEndian.L丨1丨1丨I(data, baseOffset + ++offset) * 2;
        } else --size;
        int start = baseOffset + ++offset;
        if (size < 0 || start < 0 || start > data.length - size) {
            throw new IndexOutOfBoundsException("Entry text out of range: offset " + start + ", size " + size);
        }
        byte[] paragraphText = new byte[size];

        System.arraycopy(data, start, paragraphText, 0, size);
        return paragraphText;
    }

    public final EntryHeader getEntryHeader(int index) {
        // The header starts one byte into the same 13-byte record that getEntryBytes reads its
        // offset from.
        int offset = baseOffset + 1 + (((count + 1) * 4) + (index * 13));
        return new EntryHeader(data, offset);
    }

    public ParagraphSource getEntry(int i) {
        return entries.get(i);
    }
}
