/*
 * Record with an eight-byte header, a payload and two five-slot index and offset arrays that start
 * at -1; clear sets every array to null.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class IndexedRecord extends BaseRecord {
  public byte[] header;
  public byte[] payload;
  public int[] extraIndexes;
  public int[] indexes = new int[] {-1, -1, -1, -1, -1};
  public int[] offsets = new int[] {-1, -1, -1, -1, -1};

  public IndexedRecord() {
    this.header = new byte[8];
    this.payload = new byte[0];
    // The type id is written as a little-endian short at offset 2, and the payload length, 0 here,
    // as an int at offset 4.
    LittleEndian.putShort(this.header, 2, (short) this.getTypeId());
    LittleEndian.putInt(this.header, 4, this.payload.length);
  }

  public int[] getIndexes() {
    return indexes;
  }

  public int[] getOffsets() {
    return offsets;
  }

  @Override
  public void clear() {
    this.header = null;
    this.payload = null;
    this.extraIndexes = null;
    this.offsets = null;
    this.indexes = null;
  }

  @Override
  public long getTypeId() {
    return RecordConstants.INDEXED_RECORD.typeId;
  }
}
