/*
 * Writes a BIFF record with sid 225 whose whole body is one two-byte codepage value.
 */
package unnamed;

/**
 * Interface Header Record.
 */
public final class InterfaceHeaderRecord extends BiffRecord {
    public int codepage;

    @Override
    public void writeTo( LittleEndianOutput out ) {
        out.writeShort( codepage );
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public String toString() {
        return "[INTERFACEHDR]\n" +
               "    .codepage = " + ByteStringUtil.shortToHex( codepage ) + "\n" +
               "[/INTERFACEHDR]\n";
    }

    @Override
    public short getSid() {
        return 225;
    }
}
