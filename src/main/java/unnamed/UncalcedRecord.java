/*
 * Record whose body is a single 2-byte reserved field, zero by default; getDataSize returns 2 to
 * match what serialize writes, and getSid gives its identifier.
 */
package unnamed;

public final class UncalcedRecord extends BiffRecord {
	public short reserved = 0; // 默认值 = 0

	@Override
	public void serialize(RecordOutput out) {
		out.writeShort(reserved);
	}

	@Override
	public int getDataSize() {
		return 2;
	}

	@Override
	public short getSid() {
		return 0x005e;
	}

	@Override
	public String toString() {
        return new StringBuffer()
                .append( "[UNCALCED]\n" )
                .append( "    _reserved: " ).append(reserved).append('\n')
                .append( "[/UNCALCED]\n" )
                .toString();
    }
}
