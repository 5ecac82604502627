/*
 * Shape container that may own an embed container; release runs the base release, then disposes
 * and clears that handle if it is set.
 */
package unnamed;

public final class CancelableChunk extends EscherShapeContainer {
    public ExEmbedContainer cancelHandle;

    public CancelableChunk(BoxContainer box, RecordHeader rec) {
        super(box, rec);
    }

    @Override
    public void release() {
        super.release();
        if (cancelHandle != null) {
            cancelHandle.dispose();
            cancelHandle = null;
        }
    }
}
