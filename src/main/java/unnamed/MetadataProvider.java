package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Decodes ExoPlayer Metadata from a timestamped input buffer; may return null.
 */
public interface MetadataProvider {

  @Nullable
  Metadata decode(TimestampedInputBuffer inputBuffer);
}
