/*
 * Holds a 16-byte GUID in field order and converts it to and from the mixed-endian byte layout.
 * readFrom reverses the first three groups, writeTo applies the same swaps back, and the last
 * eight bytes pass through unchanged.
 */
package unnamed;

public class GuidBytes {
    public byte[] bytes;

    public GuidBytes() {
        bytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            bytes[i] = 0;
        }
    }

    public GuidBytes(byte[] start, int offset) {
        readFrom(start, offset);
    }

    /**
     * Reverses the 4-, 2- and 2-byte groups, so source bytes 00 01 02 03 at offset become 03 02 01
     * 00. start must hold 16 bytes from offset onward.
     */
    public byte[] readFrom(byte[] start, int offset) {

        bytes = new byte[16];
        bytes[0] = start[offset + 3];
        bytes[1] = start[offset + 2];
        bytes[2] = start[offset + 1];
        bytes[3] = start[offset + 0];

        bytes[4] = start[offset + 5];
        bytes[5] = start[offset + 4];

        bytes[6] = start[offset + 7];
        bytes[7] = start[offset + 6];

        for (int i = 8; i < 16; i++) {
            bytes[i] = start[i + offset];
        }
        return bytes;
    }

    /**
     * Inverse of readFrom: writing what readFrom produced restores the original source bytes.
     */
    public void writeTo(byte[] b, int startAt) {
        if (b.length < 16) {
            throw new ArrayStoreException(
                    "Destination byte[] must have room for at least 16 bytes, but has a length of only " + b.length + "."
            );
        }

        b[startAt + 0] = bytes[3];
        b[startAt + 1] = bytes[2];
        b[startAt + 2] = bytes[1];
        b[startAt + 3] = bytes[0];

        b[startAt + 4] = bytes[5];
        b[startAt + 5] = bytes[4];

        b[startAt + 6] = bytes[7];
        b[startAt + 7] = bytes[6];

        for (int i = 8; i < 16; i++) {
            b[i + startAt] = bytes[i];
        }
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof GuidBytes)) {
            return false;
        }
        GuidBytes other = (GuidBytes) o;
        if (bytes.length != other.bytes.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other.bytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes a String built from the bytes, so instances that compare equal in equals get equal
     * hashes.
     */
    public int hashCode() {
        return new String(bytes).hashCode();
    }

    /**
     * Hyphens after bytes 3, 5, 7 and 9 split the 16 bytes into groups of 4, 2, 2, 2 and 6 inside
     * braces.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(38);
        sb.append('{');
        for (int i = 0; i < 16; i++) {
            sb.append(ByteStringUtil.toHex(bytes[i]));
            if (i == 3 || i == 5 || i == 7 || i == 9) {
                sb.append('-');
            }
        }
        sb.append('}');
        return sb.toString();
    }

}
