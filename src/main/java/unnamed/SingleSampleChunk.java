/*
 * Loads a whole resource as one key-frame sample. load opens the source after the bytes already
 * loaded, streams everything into track 0 of the output, then writes one sample's metadata sized
 * by the total byte count. cancelLoad does nothing, so a load runs until the input ends or fails.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * 只加载单个样本的chunk。
 */
public final class SingleSampleChunk extends BaseChunk{

    public final Format sampleFormat;
    public final int trackType;

    /**
     * Running total of bytes read. It persists across load calls, so a repeated load resumes from
     * here.
     */
    public long bytesLoaded;

    public boolean loadCompleted;

    public SingleSampleChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format sampleFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int trackType,
            Format format) {
        super(
                dataSource,
                dataSpec,
                sampleFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                C.TIME_UNSET,
                C.TIME_UNSET,
                chunkIndex);
        this.trackType = trackType;
        this.sampleFormat = format;
    }

    @Override
    public void cancelLoad() {
        // Do nothing.
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void load() throws IOException {
        ChunkSink chunkSink = getOutput();
        chunkSink.setSampleOffsetUs(0);
        TrackOutput2 output = chunkSink.track(0, trackType);
        output.format(sampleFormat);
        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            // open returns the remaining length, or -1 when it is unknown. The limit is an
            // absolute position: 100 bytes already loaded plus 400 remaining gives 500.
            long limit = length == -1 ? -1 : length + bytesLoaded;
            DataSourceExtractorInput extractorInput = new DataSourceExtractorInput(dataSource, bytesLoaded, limit);
            int read = 0;
            // Each pass adds the previous read count before reading again. The first pass adds 0,
            // and the end-of-input result is never added.
            while (read != C.RESULT_END_OF_INPUT) {
                bytesLoaded += read;
                read = output.sampleData(extractorInput, Integer.MAX_VALUE, true);
            }

            output.sampleMetadata(
                    startTimeUs, C.BUFFER_FLAG_KEY_FRAME, (int) bytesLoaded, 0, /* encryptionData= */ null);
        } finally {
            // Closes the source whether or not reading failed. If an exception escapes,
            // loadCompleted stays false.
            DataSourceUtil.closeQuietly(dataSource);
        }
        this.loadCompleted = true;
    }
}
