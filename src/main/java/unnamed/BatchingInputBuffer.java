package unnamed;

import androidx.annotation.IntRange;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Input buffer that collects several samples into one batch.
 */
public final class BatchingInputBuffer extends DecoderInputBuffer {

    public int sampleCount;
    public int maxSampleCount = 32;
    public long lastSampleTimeUs;

    public BatchingInputBuffer() {
        super(2);
    }

    /**
     * Attempts to append a new sample to the buffer.
     *
     * @param sample The sample to append.
     * @return Whether the sample was successfully appended.
     */
    public boolean append(DecoderInputBuffer sample) {
        // Samples with any of these three flags are rejected outright, never batched.
        ArgumentChecks.checkArgument(!sample.lI丨lii());
        ArgumentChecks.checkArgument(!sample.L丨1丨1丨I());
        ArgumentChecks.checkArgument(!sample.ILL());
        if (!canAppend(sample)) {
            return false;
        }
        sampleCount++;
        if (sampleCount == 1) {
            // The first sample decides the batch time and flags.
            丨il = sample.丨il;
            if (sample.lIi丨I()) {
                IL丨丨l(1);
            }
        }
        // Any such sample marks the whole batch with flag Integer.MIN_VALUE. canAppend keeps this
        // state the same within a batch.
        if (sample.丨il()) {
            IL丨丨l(Integer.MIN_VALUE);
        }
        ByteBuffer sampleData = sample.I丨iL;
        if (sampleData != null) {
            LlLI1(sampleData.remaining());
            // put moves the sample buffer's position to its limit, so its data reads as consumed
            // afterwards.
            I丨iL.put(sampleData);
        }
        lastSampleTimeUs = sample.丨il;
        return true;
    }

    /**
     * Sets the maximum number of samples that can be batched. The default value is 32.
     *
     * @param maxSampleCount The maximum number of samples that can be batched.
     */
    public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
        // Zero and negative limits throw.
        ArgumentChecks.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    /**
     * Returns the timestamp of the first sample, or undefined if no samples have been appended.
     */
    public long getFirstSampleTimeUs() {
        return 丨il;
    }

    /**
     * Returns the timestamp of the last sample, or undefined if no samples have been appended.
     */
    public long getLastSampleTimeUs() {
        return lastSampleTimeUs;
    }

    /**
     * Returns the number of samples appended to the buffer.
     */
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Returns whether the buffer contains any samples.
     */
    public boolean hasSamples() {
        return sampleCount > 0;
    }

    @Override
    public void l丨Li1LL() {
        super.l丨Li1LL();
        // lastSampleTimeUs is not cleared, so after a clear it keeps the previous batch's value.
        sampleCount = 0;
    }

    /**
     * An empty batch accepts any sample; the size cap is not checked for the first one.
     */
    public final boolean canAppend(DecoderInputBuffer sample) {
        if (!hasSamples()) {
            return true;
        }
        if (sampleCount >= maxSampleCount) {
            // The batch is full.
            return false;
        }
        if (sample.丨il() != 丨il()) {
            // Only samples with the same flag state are batched together.
            return false;
        }
        Buffer sampleData = sample.I丨iL;
        if (sampleData != null) {
            Buffer batchData = I丨iL;
            // Caps batch data at 3,072,000 bytes. For example, 3,000,000 already written plus an
            // 80,000-byte sample makes 3,080,000, so the sample is refused.
            if (batchData != null && batchData.position() + sampleData.remaining() > 3072000) {
                return false;
            }
        }
        return true;
    }
}
