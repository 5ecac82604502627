/*
 * Parses a little-endian table header made of a short entry count followed by one 8-byte record
 * per entry: an int offset, then an int length. Every offset and length pair is kept in
 * offsetsAndLengths, while only the selected entries with in-range data are copied out of the
 * remaining buffer into entries as DataBlock objects, keyed by their index.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class DataBlockTable {
    public static DocLogger LOG = DocLoggerFactory.getLogger(DataBlockTable.class);
    public Map<Integer, DataBlock> entries = new HashMap<>();
    public int[] offsetsAndLengths;

    public DataBlockTable(byte[] tableHeader, int startOffset, byte[] remaining, HashSet<Integer> skipIndices, boolean overlay) {
        short totalEntries = LittleEndian.getShort(tableHeader, startOffset);
        int pos = startOffset + 2;
        this.offsetsAndLengths = new int[(totalEntries * 2)];
        for (int i = 0; i < totalEntries; i++) {
            // Entry i starts 8*i bytes past the count; for example, entry 2 with startOffset 0
            // reads its offset at byte 18 and its length at byte 22.
            int pos2 = (i * 8) + pos;
            int currentOffset = LittleEndian.getInt(tableHeader, pos2);
            int currentLength = LittleEndian.getInt(tableHeader, pos2 + 4);
            // With overlay false only indices in skipIndices are loaded; with overlay true only
            // indices not in it are. Zero-length entries are never loaded, and a block running
            // past the end of remaining is logged and left out of entries.
            if ((skipIndices.contains(i) ^ overlay) && currentLength > 0) {
                if (currentOffset + currentLength > remaining.length) {
                    LOG.print(DocLogger.LEVEL_WARN, "Unhandled data structure points to outside the buffer. offset = " + currentOffset + ", length = " + currentLength + ", buffer length = " + remaining.length);
                } else {
                    this.entries.put(i, new DataBlock(Arrays.copyOfRange(remaining, currentOffset, currentOffset + currentLength)));
                }
            }
            // Recorded for every entry, whether or not its block was loaded.
            int[] iArr = this.offsetsAndLengths;
            iArr[i * 2] = currentOffset;
            iArr[(i * 2) + 1] = currentLength;
        }
    }

    /**
     * Reads the pair for entry id, so id must be below the header's entry count.
     */
    public int getOffset(int id) {
        return this.offsetsAndLengths[id * 2];
    }

    public int getLength(int id) {
        return this.offsetsAndLengths[(id * 2) + 1];
    }
}
