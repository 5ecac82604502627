package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class EmbeddedObjectRecord extends AbstractLeafRecord {

	public byte[] header = { 0, 0, (byte)186, 15, 0, 0, 0, 0 };
	public byte[] data = new byte[0];


	public int getHeaderValue() {
		return LittleEndian.Ilil( header );
	}

	/**
	 * Clean up.
	 */
	@Override
	public void clear() {
		// Both arrays are null afterwards, so the record can no longer be read.
		header = null;
		data = null;
	}

	@Override
	public long getRecordId() {
	  return 4026L;
	}

	/**
	 * @return the data of this record rendered as a string.
	 */
	public String getDataString() {
	  return ByteStrings.toDisplayString(data);
	}

	/**
	 * Set the header value.
	 */
	public void setHeaderValue(int h) {
		// Keeps only the low 16 bits, so 0x12345 is stored as 0x2345.
		short value = (short)(0x0000FFFF & h);
		LittleEndian.lIi丨I(header,value);
	}

	@Override
	public String toString() {
		return getDataString();
	}

}
