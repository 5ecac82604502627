/*
 * Stores a bit count and flags, and derives nibble positions from the count; integer division
 * drops a partial nibble, so bits 18 give 4 nibbles, last index 3 and last bit offset 12.
 */
package unnamed;

public final class PackedPosition {
    public int bits;
    public short flags;

    public PackedPosition(int bits, short flags) {
        this.bits = bits;
        this.flags = flags;
    }

    public short getFlags() {
        return this.flags;
    }

    public int getNibbleCount() {
        return bits / 4;
    }

    public int getBits() {
        return bits;
    }

    public int getLastNibbleIndex() {
        return getNibbleCount() - 1;
    }

    public int getLastBitOffset() {
        return getLastNibbleIndex() * 4;
    }
}
