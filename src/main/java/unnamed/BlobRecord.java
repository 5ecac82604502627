package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * A record holding raw blob data.
 *
 */
public class BlobRecord
    extends EscherRecord {

  public byte[] data;

  public String description;

  @Override
  public void reset() {
    data = null;
  }

  @Override
  public int serializeWithListener(int offset, byte[] data, TileListener listener) {
    listener.onStatus(offset, getRecordId(), this);

    // Writes an 8-byte header, options then record id, each as a little-endian short, then the
    // body length as a little-endian int; the body follows at offset + 8.
    LittleEndian.putShort(data, offset, getOptions());
    LittleEndian.putShort(data, offset + 2, getRecordId());
    LittleEndian.putInt(data, offset + 4, this.data.length);

    // data must be set here; reset leaves it null.
    System.arraycopy(this.data, 0, data, offset + 8, this.data.length);

    listener.onStatusDetailed(offset + 8 + this.data.length, getRecordId(), this.data.length + 8, this);

    // Bytes written, for example 18 for a 10-byte body.
    return this.data.length + 8;
  }

  @Override
  public int readFieldsFromBytes(byte[] data, int offset, ReadContext readContext) {
    // header size = 8 bytes

    // read the record header
    final int dataSize = readHeader(data, offset);

    // Rejects a negative size or a body that runs past the buffer. The long cast keeps offset + 8
    // + dataSize from overflowing int.
    if (dataSize < 0 || (long) offset + 8 + dataSize > data.length) {
      throw new ArrayIndexOutOfBoundsException(
          "Record data size " + dataSize + " exceeds the available " + (data.length - (long) offset - 8) + " bytes");
    }

    // read the data
    this.data = new byte[dataSize];
    System.arraycopy(data, offset + 8, this.data, 0, dataSize);

    // Bytes consumed: 8 header bytes plus the body, for example 108 for dataSize 100.
    return dataSize + 8;
  }

  /**
   * Returns the blob data.
   *
   * @return The blob data.
   */
  public byte[] getData() {
    return data;
  }

  /**
   * Returns the description if any.
   *
   * @return The description if any.
   */
  public String getDescription() {
    return description;
  }

  @Override
  public int getRecordSize() {
    // Counts 8 header bytes plus data; requires data to be set.
    return 8 + data.length;
  }

  /**
   * Sets the description.
   *
   * @param description The description.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Sets the blob data.
   *
   * @param data The blob data.
   */
  public void setData(byte[] data) {
    this.data = data;
  }


  @Override
  public String toString() {
    String extraData = HexDump.dump(data, 32);
    return getClass().getName() + ":\n" +
        "  RecordId: 0x" + HexDump.toHex(getRecordId()) + "\n" +
        "  Options: 0x" + HexDump.toHex(getOptions()) + "\n" +
        "  Extra Data:\n" +
        extraData;
  }
}
