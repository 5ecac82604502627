package unnamed;

/**
 * A {@link MediaSourceFactory} that creates a {@link MergingMediaSource}.
 */
public final class MediaSourceMerger implements MediaSourceFactory {

  /**
   * Passes all given sources to a single MergingMediaSource.
   */
  @Override
  public com.google.android.exoplayer2.source.lIu4e28lii merge(
          com.google.android.exoplayer2.source.lIu4e28lii... mediaSources) {
    return new MergingMediaSource(mediaSources);
  }
}
