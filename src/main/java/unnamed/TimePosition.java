/*
 * Immutable pair of two long values, timeUs and position, with value equality and a bracketed text
 * form.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TimePosition {

  public static final TimePosition ZERO = new TimePosition(0,0);

  public final long timeUs;

  public final long position;

  public TimePosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;

    if (o == null || TimePosition.class != o.getClass()) return false;

    TimePosition that = (TimePosition) o;

    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Casting to int keeps only the low 32 bits, so pairs that differ only in their high bits
    // share a hash; equal pairs still hash the same.
    return 31 * (int)timeUs + (int)position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
