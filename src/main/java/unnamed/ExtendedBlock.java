/*
 * A container record owning a palette, arrays of cached buffers and palettes, a header, a payload
 * and a workbook stream; release frees all of them.
 */
package unnamed;

public final class ExtendedBlock extends ContainerRecord {
    public ColorPalette colorPalette;
    public CachedBuffers[] cachedBuffers;
    public ColorPalette[] palettes;
    public BlockHeader blockHeader;
    public byte[] payload;
    public WorkbookStream workbookStream;

    @Override
    public ColorPalette getColorPalette() {
        return colorPalette;
    }

    @Override
    public long getLength() {
        return 1016L;
    }

    @Override
    public WorkbookStream getWorkbookStream() {
        return workbookStream;
    }

    @Override
    public void release() {
        // The superclass is released first; each child is then released and its field nulled, so a
        // repeated call skips it.
        super.release();
        payload = null;

        if (blockHeader != null) {
            blockHeader.release();
            blockHeader = null;
        }

        if (workbookStream != null) {
            workbookStream.release();
            workbookStream = null;
        }

        if (cachedBuffers != null) {
            // Elements are not checked for null, so every array entry must be non-null when
            // release runs.
            for (CachedBuffers cacheable : cachedBuffers) {
                cacheable.release();
            }
            cachedBuffers = null;
        }

        if (palettes != null) {
            for (ColorPalette cacheable : palettes) {
                cacheable.release();
            }
            palettes = null;
        }

        if (colorPalette != null) {
            colorPalette.release();
            colorPalette = null;
        }
    }
}
