package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * An abstract base class for {@link BaseMediaChunk} implementations that carry a chunk index.
 */
public abstract class MediaChunk extends BaseMediaChunk {

  /**
   * Holds the constructor's chunkIndex; -1 means no index is set.
   */
  public final long lastChunkIndex;

    public MediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex) {
        super(
                dataSource,
                dataSpec,
                1,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs);
        this.lastChunkIndex = chunkIndex;
        Checks.checkNotNull(trackFormat);
    }

  public abstract boolean isLoadCompleted();

  /**
   * Returns the chunk index plus one if a chunk index is set, otherwise -1.
   */
  public long getNextChunkIndex() {
    // For example an index of 4 gives 5, while -1 stays -1 rather than becoming 0.
    return lastChunkIndex != -1L ? (lastChunkIndex + 1) : -1L;
  }
}
