/*
 * Holds a byte array and returns the same array reference it was given.
 */
package unnamed;

public class DataBlock {
    public byte[] data;

    public DataBlock(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }
}
