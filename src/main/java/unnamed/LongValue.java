package unnamed;

/**
 * A data class which represents a long integer value.
 */
public final class LongValue implements Cloneable {

    public long value;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** Encodes the low 32 bits of the value in little-endian order. */
    public byte[] toBytes() {
        byte[] ret = new byte[4];
        // Only the low 32 bits are kept, lowest byte first; for example 0x1234 becomes {0x34,
        // 0x12, 0, 0}.
        ret[3] = (byte) ((value & 0xFF000000L) >> 24);
        ret[2] = (byte) ((value & 0x00FF0000L) >> 16);
        ret[1] = (byte) ((value & 0x0000FF00L) >> 8);
        ret[0] = (byte) ((value & 0x000000FFL));
        return ret;
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits go into the hash. Values differing only in high bits collide but
        // stay consistent with equals.
        int hash = (int) value;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        if (object != null && object instanceof LongValue) {
            equals = this.value == ((LongValue) object).getValue();
        }
        return equals;
    }

}
