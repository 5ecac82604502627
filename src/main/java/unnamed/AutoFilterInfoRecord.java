/*
 * Record with sid 157 whose body is one two-byte count, numEntries; size, serialization and the
 * text dump all follow from that field, and clone rebuilds the record by reserialising it.
 */
package unnamed;

public final class AutoFilterInfoRecord extends BiffRecord {
    public short numEntries;

    @Override
    public int getDataSize() {
        // Matches the single short that serialize writes.
        return 2;
    }

    @Override
    public void serialize(LittleEndianOutput littleEndianOutput) {
        littleEndianOutput.writeShort(this.numEntries);
    }

    @Override
    public short getSid() {
        return (short) 157;
    }

    @Override
    public Object clone() {
        return cloneViaReserialise();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[AUTOFILTERINFO]");
        stringBuffer.append("\n");
        stringBuffer.append("    .numEntries          = ").append((int) this.numEntries);
        stringBuffer.append("\n");
        stringBuffer.append("[/AUTOFILTERINFO]");
        stringBuffer.append("\n");
        return stringBuffer.toString();
    }
}
