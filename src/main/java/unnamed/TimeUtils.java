package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

/**
 * Utilities for timing.
 */
public final class TimeUtils {

    /**
     * Equals 1e-6. For example, 2,500,000 ns × 1e-6 = 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    /**
     * Returns the time elapsed since {@code otherRealtimeNanos}, in milliseconds.
     *
     * @param otherRealtimeNanos The reference time. In the format returned by {@link
     *     #elapsedRealtimeNanos()}.
     * @return The time elapsed since {@code otherRealtimeNanos}, in milliseconds.
     */
    public static double elapsedMillisSince(long otherRealtimeNanos) {
        // The argument must come from elapsedRealtimeNanos(). Values from another clock give
        // meaningless differences.
        return (elapsedRealtimeNanos() - otherRealtimeNanos) * NANOS_TO_MILLIS;
    }

    /**
     * Wrapper for {@link SystemClock#elapsedRealtimeNanos}.
     *
     * @return roughly the time since boot, in nanoseconds.
     */
    @TargetApi(17)
    public static long elapsedRealtimeNanos() {
        // The clock keeps counting during deep sleep and is unaffected when the wall-clock time is
        // changed.
        return SystemClock.elapsedRealtimeNanos();
    }
}
