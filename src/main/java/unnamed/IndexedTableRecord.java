package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A record holding a table of integer entries.
 */
public final class IndexedTableRecord extends BaseRecord {

    public byte[] keyData;
    public long typeCode;
    public byte[] valueData;
    public Hashtable<Integer, Integer> entries;

    /**
     * Returns an array of all keys in the table.
     */
    public int[] getKeys() {
        // Keys come out in Hashtable enumeration order, which is neither insertion order nor
        // sorted order.
        int size = this.entries.size();
        int[] keys = new int[size];
        Enumeration<Integer> enumeration = this.entries.keys();
        for (int i = 0; i < size; i++) {
            keys[i] = enumeration.nextElement().intValue();
        }
        return keys;
    }

    /**
     * Clears the stored byte buffers.
     */
    @Override
    public void clearBuffers() {
        // Only the byte buffers are dropped; entries and typeCode stay.
        this.keyData = null;
        this.valueData = null;
    }

    /**
     * Returns the internal entries table.
     */
    public Hashtable<Integer, Integer> getEntries() {
        // Returns the live table, so changes made through it change this record.
        return this.entries;
    }

    /**
     * Returns the type code of this record.
     */
    @Override
    public long getRecordType() {
        return this.typeCode;
    }
}
