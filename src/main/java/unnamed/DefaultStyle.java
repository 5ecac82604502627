/*
 * Style record that leaves field storage and reading to StyleRecordBase. It is built either from
 * explicit values or from a LittleEndianInput, and its getSid always returns 0x25.
 */
package unnamed;

public final class DefaultStyle extends StyleRecordBase {
	public DefaultStyle(int fontHeight, int cellHeightInTwips, int cellHeightMultiple,
			int alignment, boolean shadow, boolean bold, boolean readonly, boolean userModified) {
		super(fontHeight, cellHeightInTwips, cellHeightMultiple, alignment, shadow, bold, readonly, userModified);
	}
	
	public DefaultStyle(LittleEndianInput in) {
		super(in);
	}

	@Override
	public byte getSid() {
		return 0x25;
	}
}
