/*
 * Immutable record of a clipping window in microseconds for a period, with key-frame and
 * default-relative flags. The constructor checks the flag combinations, and the two with-methods
 * return either the same instance or a new copy with one bound changed, so the checks run again
 * for every copy. equals and hashCode cover every field.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ClippingConfig {

  public final com.google.android.exoplayer2.source.u4e28il.ILil period;
  public final long startUs;
  public final long endUs;
  public final long positionUs;
  public final long durationUs;
  public final boolean startsAtKeyFrame;
  public final boolean endsAtKeyFrame;
  public final boolean relativeToDefaultStart;
  public final boolean relativeToDefaultEnd;

  public ClippingConfig(com.google.android.exoplayer2.source.u4e28il.ILil period, long startUs, long endUs, long positionUs, long durationUs, boolean startsAtKeyFrame, boolean endsAtKeyFrame, boolean relativeToDefaultStart, boolean relativeToDefaultEnd) {
    // Inconsistent flag combinations are rejected through Checks.checkArgument. For example,
    // startsAtKeyFrame true together with endsAtKeyFrame true fails the third check, and either
    // relative flag requires endsAtKeyFrame.
    Checks.checkArgument(!relativeToDefaultEnd || endsAtKeyFrame);
    Checks.checkArgument(!relativeToDefaultStart || endsAtKeyFrame);
    Checks.checkArgument(
        !startsAtKeyFrame
            || (!endsAtKeyFrame && !relativeToDefaultStart && !relativeToDefaultEnd));
    this.period = period;
    this.startUs = startUs;
    this.endUs = endUs;
    this.positionUs = positionUs;
    this.durationUs = durationUs;
    this.startsAtKeyFrame = startsAtKeyFrame;
    this.endsAtKeyFrame = endsAtKeyFrame;
    this.relativeToDefaultStart = relativeToDefaultStart;
    this.relativeToDefaultEnd = relativeToDefaultEnd;
  }

  /**
   * Returns this when endUs already matches, so a reference comparison shows that nothing changed;
   * otherwise every other field is carried over unchanged.
   */
  public ClippingConfig withEndUs(long endUs) {
    return endUs == this.endUs
        ? this
        : new ClippingConfig(
            period,
            startUs,
            endUs,
            positionUs,
            durationUs,
            startsAtKeyFrame,
            endsAtKeyFrame,
            relativeToDefaultStart,
            relativeToDefaultEnd);
  }

  public ClippingConfig withStartUs(long startUs) {
    return startUs == this.startUs
        ? this
        : new ClippingConfig(
            period,
            startUs,
            endUs,
            positionUs,
            durationUs,
            startsAtKeyFrame,
            endsAtKeyFrame,
            relativeToDefaultStart,
            relativeToDefaultEnd);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || ClippingConfig.class != other.getClass()) {
      return false;
    }
    ClippingConfig that = (ClippingConfig) other;
    // Primitive fields are compared first; period goes through EqualityUtils.areEqual.
    return startUs == that.startUs
        && endUs == that.endUs
        && positionUs == that.positionUs
        && durationUs == that.durationUs
        && startsAtKeyFrame == that.startsAtKeyFrame
        && endsAtKeyFrame == that.endsAtKeyFrame
        && relativeToDefaultStart == that.relativeToDefaultStart
        && relativeToDefaultEnd == that.relativeToDefaultEnd
        && EqualityUtils.areEqual(period, that.period);
  }

  @Override
  public int hashCode() {
    // Each long is cast to int, which keeps only its low 32 bits, so values that differ only above
    // bit 31, such as 0 and 1L << 32, add the same amount to the hash.
    int result = 31 * 17 + period.hashCode();
    result = 31 * result + (int) startUs;
    result = 31 * result + (int) endUs;
    result = 31 * result + (int) positionUs;
    result = 31 * result + (int) durationUs;
    result = 31 * result + (startsAtKeyFrame ? 1 : 0);
    result = 31 * result + (endsAtKeyFrame ? 1 : 0);
    result = 31 * result + (relativeToDefaultStart ? 1 : 0);
    result = 31 * result + (relativeToDefaultEnd ? 1 : 0);
    return result;
  }
}
