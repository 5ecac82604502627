/*
 * Tells a pool how to size, allocate and tag plain byte arrays, with each element counted as one
 * unit.
 */
package unnamed;

/**
 * A {@link PoolPolicy} that pools byte arrays.
 */
public final class ByteArrayPoolPolicy implements PoolPolicy<byte[]> {

    @Override
    public int sizeOf(byte[] object) {
        // With an element size of 1, the length is also the byte count.
        return object.length;
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
