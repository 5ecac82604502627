/*
 * Parses a little-endian record from a byte array in this order: a one-byte size, a flags byte, a
 * short type, level and extra bytes, a 10-byte block and a 24-byte block, then UTF-16 characters
 * filling the rest. The total length is size plus one, so the character count comes from what
 * remains after the 40 fixed bytes. readString returns the characters up to the first NUL, and
 * equals and hashCode cover every parsed field.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Arrays;

public final class DocumentHeaderRecord {
    public int size;
    public byte flags;
    public short type;
    public byte level;
    public byte extra;
    public byte[] prefixBytes;
    public byte[] suffixBytes;
    public char[] chars;
    public int charCount;

    static {
        InstancePool.getOrCreate(3);
        InstancePool.getOrCreate(4);
        InstancePool.getOrCreate(112);
    }

    public DocumentHeaderRecord(byte[] data, int offset) {
        final int start = offset;
        prefixBytes = new byte[10];
        suffixBytes = new byte[24];

        // Read unsigned, so size ranges 0–255 and record lengths range 1–256.
        size = LittleEndian.getUByte(data, offset);
        offset++;

        flags = data[offset++];
        type = LittleEndian.getShort(data, offset);
        offset += 2;

        level = data[offset++];
        extra = data[offset++];

        System.arraycopy(data, offset, prefixBytes, 0, prefixBytes.length);
        offset += prefixBytes.length;

        System.arraycopy(data, offset, suffixBytes, 0, suffixBytes.length);
        offset += suffixBytes.length;

        // the rest of the record holds UTF-16 characters
        int keyLength = getLength() - (offset - start);
        // Example: size 49 gives length 50, and 50 minus 40 fixed bytes leaves 10, so charCount is
        // 5. An odd remainder drops its last byte. Size 38 yields 0 characters, while size 37 or
        // less gives a negative count and the array allocation throws.
        charCount = keyLength / 2;
        chars = new char[charCount];

        for (int i = 0; i < charCount; i++) {
            // Each character is two little-endian bytes, and the cast from short keeps all 16
            // bits.
            chars[i] = (char) LittleEndian.getShort(data, offset);
            offset += 2;
        }
    }

    public int getSize() {
        return size;
    }

    public String readString() {
        int i = 0;
        // Stops at the first NUL, so trailing padding is excluded; with no NUL the whole array is
        // used.
        while (i < charCount && chars[i] != 0) {
            i++;
        }
        return new String(chars, 0, i);
    }

    public int getLength() {
        // The length counts the size byte itself plus size further bytes.
        return size + 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentHeaderRecord)) {
            return false;
        }
        DocumentHeaderRecord h = (DocumentHeaderRecord) o;
        // The instanceof check makes null and other classes unequal. Arrays are compared by
        // content, not identity.
        return h.getSize() == size && h.flags == flags && h.type == type && h.level == level && h.extra == extra
                && Arrays.equals(h.prefixBytes, prefixBytes) && Arrays.equals(h.suffixBytes, suffixBytes)
                && Arrays.equals(h.chars, chars);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal records hash alike; byte and
        // short fields are sign-extended into the sum.
        int result = size;
        result = 31 * result + flags;
        result = 31 * result + type;
        result = 31 * result + level;
        result = 31 * result + extra;
        result = 31 * result + Arrays.hashCode(prefixBytes);
        result = 31 * result + Arrays.hashCode(suffixBytes);
        result = 31 * result + Arrays.hashCode(chars);
        return result;
    }
}
