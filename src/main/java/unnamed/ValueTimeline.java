/*
 * Describes a timeline that reports a duration, the range of positions for a given time, and
 * whether it is indefinite. ValueRange pairs a lower and an upper TimePosition and compares by
 * value, so ranges can be used as keys or compared in tests. ConstantTimeline builds one range
 * when it is constructed and returns it for every time, with a fixed duration, and is never
 * indefinite.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueTimeline {

    /**
     * A pair of positions; both are the same when built from a single one.
     */
    final class ValueRange {
        public final TimePosition lower;
        public final TimePosition upper;

        public ValueRange(TimePosition time) {
            this(time, time);
        }

        public ValueRange(TimePosition lower, TimePosition upper) {
            this.lower = Checks.checkNotNull(lower);
            this.upper = Checks.checkNotNull(upper);
        }

        @Override
        public int hashCode() {
            // Combines both ends with the usual 31 multiplier, in line with equals.
            return lower.hashCode() * 31 + upper.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            } else if (object == null || ValueRange.class != object.getClass()) {
                return false;
            }
            ValueRange other = (ValueRange) object;
            return lower.equals(other.lower) && upper.equals(other.upper);
        }

        @Override
        public String toString() {
            // Prints "[a]" when both ends are equal and "[a, b]" otherwise.
            return "[" + lower +
                    (lower.equals(upper) ? "" : ", " + upper) +
                    ']';
        }
    }

    long duration();

    ValueRange rangeAt(long timeUs);

    boolean isIndefinite();

    /**
     * A {@code ValueTimeline} that returns the same range for every requested time.
     */
    class ConstantTimeline implements ValueTimeline {

        public final long duration;
        public final ValueRange range;

        public ConstantTimeline(long duration) {
            this(duration, 0);
        }

        public ConstantTimeline(long duration, long value) {
            this.duration = duration;
            // Zero reuses TimePosition.ZERO and any other value becomes new TimePosition(0,
            // value); both ends of the range are that one position.
            this.range = new ValueRange(value == 0 ? TimePosition.ZERO : new TimePosition(0, value));
        }

        @Override
        public long duration() {
            return duration;
        }

        @Override
        public ValueRange rangeAt(long timeUs) {
            // timeUs is ignored; every time maps to the range built at construction.
            return range;
        }

        @Override
        public boolean isIndefinite() {
            return false;
        }
    }
}
