/*
 * A record whose body is a header part, a short reserved value, a flag byte, an int offset and a
 * raw payload, written in that order. The constructor stamps the header's record id with the
 * record's own sid.
 */
package unnamed;

public final class FeatureHeaderRecord extends BiffRecord
{


    public FeatureHeaderPart header;
    public int reserved;
    public byte flagBits;
    public long offset;
    public byte[] payload;

    /** 
     * Creates a new FeatureHeaderRecord with the header's record id set to this record's sid
     */
    public FeatureHeaderRecord() {
        header = new FeatureHeaderPart();
        header.setRecordId((short) 0x867);              
    }

    private static final short sid = 0x867;

    @Override
    public void writeTo(RecordOutput out) {
        header.writeTo(out);
        out.writeShort(reserved);
        out.writeByte(flagBits);
        // The long offset is cast, so only its low 32 bits are written.
        out.writeInt((int)offset);
        out.write(payload);
    }

    @Override
    public int getRecordSize() {
        // payload must be set before sizing or writing, or this throws a NullPointerException.
        return 11 + 8 + payload.length;
    }

    @Override
    public Object clone() {
        return cloneViaReserialise();
    }

    @Override
    public short getSid() {
        return sid;
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("[FEATURE HEADER]\n");
      sb.append("[/FEATURE HEADER]\n");
      return sb.toString();
    }
}
