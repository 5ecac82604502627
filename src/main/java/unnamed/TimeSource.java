/*
 * Exposes one shared TimeSource, via INSTANCE or getInstance, whose currentTime returns
 * Platform.systemNanoTime.
 */
package unnamed;

/**
 * A source for the current system time.
 */
public abstract class TimeSource {
    public abstract long currentTime();

    public static final TimeSource INSTANCE = new TimeSource() {
        @Override
        public long currentTime() {
            return com.google.common.base.Platform.systemNanoTime();
        }
    };

    public static TimeSource getInstance() {
        return INSTANCE;
    }
}
