/*
 * Builds a list of byte ranges from a table of start/end positions, resolving each pair through
 * the table stream and attaching per-entry bytes from the document data. The constructor filters
 * entries and then shrinks count, so later index lookups refer to the filtered list.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;

public final class ItemTable extends DataTable {

    public ArrayList<ItemRange> items = new ArrayList<ItemRange>();

    public ItemTable(byte[] documentStream, int offset, Resolver2 tableStream) {
        super(documentStream, offset);
        for (int x = 0; x < count; x++) {
            int start = getStart(x);
            int end = getEnd(x);
            // The end offset is resolved relative to the resolved start. Entries whose start ends
            // up past their end are dropped, so list positions can differ from the original entry
            // numbers.
            int startOff = tableStream.toStartOffset(start);
            int endOff = tableStream.toEndOffset(end, startOff);

            if (startOff <= endOff) {
                ItemRange range = new ItemRange(startOff, endOff, new ByteSource(getBytes(x), 0));
                items.add(range);
            }
        }
        // Reset only after the loop, because getBytes reads count while computing positions for
        // every original entry.
        count = items.size();
    }

    public byte[] getBytes(int index) {
        int start = LittleEndian.L丨1丨1丨I(data, offset + ((count + 1) * 4 + index));
        // The stored position is doubled, so a stored 5 reads the length at offset+10 and copies
        // data from offset+11.
        start *= 2;

        // A zero position yields an empty array instead of reading from the data.
        if (start == 0) {
            return new byte[0];
        } else {
            // the first byte at the position holds the length of the following data
            int size = LittleEndian.L丨1丨1丨I(data, offset + (start));
            byte[] bytes = new byte[size];
            System.arraycopy(data, offset + (start + 1), bytes, 0, size);
            return bytes;
        }
    }

    public ItemRange getItem(int index) {
        return items.get(index);
    }
}
