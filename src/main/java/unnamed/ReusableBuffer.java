/*
 * Record whose byte data is dropped on release, with a fixed maximum size.
 */
package unnamed;

public class ReusableBuffer extends BaseRecord {
    public byte[] data;

    @Override
    public void release() {
        data = null;
    }

    @Override
    public long getMaxSize() {
        return 61760L;
    }
}
