/*
 * Holds two byte arrays and two TextOffset arrays and reports a fixed version. Release drops the
 * arrays and recycles every TextOffset in both resource arrays.
 */
package unnamed;

/**
 * 二进制数据记录.
 */
public final class CachedBuffers extends AbstractLeafRecord {
    public byte[] primaryBuffer;
    public byte[] secondaryBuffer;
    public TextOffset[] primaryResources;
    public TextOffset[] secondaryResources;

    @Override
    public long getVersion() {
        return 4003L;
    }

    @Override
    public void release() {
        primaryBuffer = null;
        secondaryBuffer = null;

        // Each array is null-checked before its loop, and the field is nulled afterwards, so
        // calling release twice skips the loops the second time.
        if (secondaryResources != null) {
            for (TextOffset resource : secondaryResources) {
                resource.recycle();
            }
            secondaryResources = null;
        }
        if (primaryResources != null) {
            for (TextOffset resource : primaryResources) {
                resource.recycle();
            }
            primaryResources = null;
        }
    }
}
