/*
 * Static helpers that mix bits through rotations, xor-shifts and multiplications.
 */
package unnamed;

/**
 * Small bit-mixing helpers.
 */
public class HashMixer {
    public static short rotateLeft16(short value, int bits) {
        return (short) ((value << bits) | (value >>> 32 - bits));
    }

    public static long finalizeHash(long value) {
        long a = (value ^ (value >>> 33)) * 7109453100751455733L;
        // Each xor-shift and multiply step spreads high bits downward; the final unsigned shift
        // keeps only the upper 32 bits of the product.
        return ((a ^ (a >>> 28)) * -3808689974395783757L) >>> 32;
    }

    // Advances two 16-bit state words packed into the low 32 bits of value.
    public static long scrambleLong(long value) {
        // The low 16 bits become a and the next 16 become b; the upper 32 bits of value are
        // ignored.
        short a = (short) ((int) (value & 0xffffL));
        short b = (short) ((int) ((value >>> 16) & 0xffffL));
        short sum = (short) (rotateLeft16((short) (a + b), 9) + a);
        short c = (short) (b ^ a);
        short d = (short) ((short) (rotateLeft16(a, 13) ^ c) ^ (c << 5));
        return ((rotateLeft16(c, 10) | ((long) sum << 16)) << 16) | d;
    }
}
