package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Loads one chunk through the extractor; load can be called again after a failure and resumes from
 * loadPosition.
 */
public class MediaChunkLoader extends BaseChunk {

    /**
     * Added to the base chunk index in {@link #getChunkIndex()}.
     */
    public final int chunkIndex;

    /**
     * Offset handed to the output and subtracted from the clipped times.
     */
    public final long timeOffsetUs;

    /**
     * Reads the sample data from the input.
     */
    public final ChunkOutputFactory extractor;

    /**
     * Volatile because cancelLoad may run on another thread while load loops on it.
     */
    public volatile boolean canceled;
    public boolean loadFinished;
    public long loadPosition;

    public MediaChunkLoader(
      com.google.android.exoplayer2.upstream.IL1Iii dataSource,
      com.google.android.exoplayer2.upstream.ILil dataSpec,
      com.google.android.exoplayer2.ILu4e28u4e28l trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long clippedStartTimeUs,
      long clippedEndTimeUs,
      long chunkDurationUs,
      int chunkIndex,
      long timeOffsetUs,
      ChunkOutputFactory extractor
    ) {
        super(
          dataSource,
          dataSpec,
          trackFormat,
          trackSelectionReason,
          trackSelectionData,
          startTimeUs,
          endTimeUs,
          clippedStartTimeUs,
          clippedEndTimeUs,
          chunkDurationUs
        );
        this.chunkIndex = chunkIndex;
        this.timeOffsetUs = timeOffsetUs;
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        // Only the first attempt sets up output and extractor; a retry keeps the existing
        // extraction state.
        if (loadPosition == 0) {
            // Prepare the output and initialize the extractor.
            ChunkSink output = getOutput();
            output.setTimeOffsetUs(timeOffsetUs);
            ChunkOutputFactory extractor = this.extractor;
            ChunkOutputFactory.ChunkOutput chunkOutput = wrapOutput(output);
            // -9223372036854775807L marks an unset time.
            long startTimeUsOffset =
              clippedStartTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedStartTimeUs - timeOffsetUs;
            long endTimeUsOffset = clippedEndTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedEndTimeUs - timeOffsetUs;
            // Both bounds are shifted by timeOffsetUs, e.g. clipped start 5,000,000 with offset
            // 1,000,000 gives 4,000,000; unset stays unset.
            extractor.init(
              chunkOutput, startTimeUsOffset, endTimeUsOffset
            );
        }

        try {
            // Create and open the input.
            com.google.android.exoplayer2.upstream.ILil loadDataSpec = dataSpec.Ilil(loadPosition);
            CountingDataSource dataSource = countingDataSource;
            BinaryStream input =
              new DefaultExtractorInput(
                dataSource,
                loadDataSpec.iI丨LLL1,
                dataSource.open(loadDataSpec)
              );
            // Load and decode the sample data.
            try {
                while (!canceled && extractor.read(input)) {}
            } finally {
                // Saved in finally so a throw or cancel still records progress for the next call.
                loadPosition = input.getPosition() - dataSpec.iI丨LLL1;
            }
        } finally {
            // The data source is closed on every exit path, including exceptions.
            DataSourceUtil.closeQuietly(countingDataSource);
        }
        // Cancelled loads never count as finished; an exception leaves loadFinished unchanged.
        loadFinished = !canceled;
    }

    @Override
    public final void cancelLoad() {
        canceled = true;
    }

    /**
     * Returns the output the extractor writes to. Subclasses may wrap the given sink.
     *
     * @param sampleConsumer The target {@link ChunkSink} for the extracted data.
     * @return The output to which the downloaded data will be fed.
     */
    public ChunkOutputFactory.ChunkOutput wrapOutput(ChunkSink sampleConsumer) {
        return sampleConsumer;
    }

    @Override
    public boolean isLoadFinished() {
        return loadFinished;
    }

    @Override
    public long getChunkIndex() {
        // E.g. baseChunkIndex 10 with chunkIndex 2 gives 12.
        return baseChunkIndex + chunkIndex;
    }

}
