package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/** A subtitle which offsets events from another subtitle. */
public abstract class OffsetTimeline extends SubtitleData implements Subtitle {

  @Nullable public Subtitle source;
  public long shiftUs;

  /**
   * Initializes this offset subtitle.
   *
   * @param startTimeUs The base start time of this subtitle, in microseconds.
   * @param source The source subtitle this object delegates to.
   * @param subsampleOffsetUs The offset applied to timestamps passed to the {@code source}
   *     subtitle, or {@link Long#MAX_VALUE} to use {@code startTimeUs} instead.
   */
  public void initialize(long startTimeUs, Subtitle source, long subsampleOffsetUs) {
    this.startTimeUs = startTimeUs;
    this.source = source;
    // Long.MAX_VALUE means the shift is startTimeUs itself; e.g. start 5000000 shifts every source
    // time by 5000000.
    shiftUs = subsampleOffsetUs == Long.MAX_VALUE ? startTimeUs : subsampleOffsetUs;
  }

  @Override
  public void release() {
    super.release();
    // After release, every getter hands null to checkNotNull until initialize runs again.
    source = null;
  }

  @Override
  public long getDurationUs(int index) {
    // Adds the shift to map the source's value back onto this timeline.
    return Checks.checkNotNull(source).getDurationUs(index) + shiftUs;
  }

  @Override
  public int getIndexForTimeUs(long timeUs) {
    // Query times move into the source's time base; e.g. 7000000 with shift 5000000 asks the
    // source for 2000000.
    return Checks.checkNotNull(source).getIndexForTimeUs(timeUs - shiftUs);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return Checks.checkNotNull(source).getCues(timeUs - shiftUs);
  }

  @Override
  public int getPeriodCount() {
    return Checks.checkNotNull(source).getPeriodCount();
  }
}
