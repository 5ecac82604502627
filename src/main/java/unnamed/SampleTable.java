/*
 * Holds a chunk count, per-entry offsets and sizes, and a sample count as public fields. The
 * getters return the stored arrays themselves. The protected constructor passes three nulls to
 * ShapeLayer.
 */
package unnamed;

public class SampleTable extends ShapeLayer {
    public int chunkCount;
    public int[] offsets;
    public int[] sizes;
    public int sampleCount;

    public int getSampleCount() {
        return this.sampleCount;
    }

    public int[] getOffsets() {
        return this.offsets;
    }

    public int[] getSizes() {
        return this.sizes;
    }

    public int getChunkCount() {
        return this.chunkCount;
    }

    protected SampleTable() {
        super(null, null, null);
    }
}
