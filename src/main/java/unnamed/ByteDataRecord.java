/*
 * Leaf record holding raw bytes; release drops them, record type is fixed.
 */
package unnamed;

public final class ByteDataRecord extends AbstractLeafRecord {
	public byte[] data;

	@Override
	public void release() {
		data = null;
	}

	@Override
	public long getRecordType() {
		return 0x0FAFL;
	}
}
