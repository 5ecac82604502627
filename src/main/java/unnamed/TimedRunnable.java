/*
 * Holds a runnable with a time and a sequence number; instances are comparable, so they can be
 * sorted or kept in ordered queues.
 */
package unnamed;

public final class TimedRunnable implements Comparable<TimedRunnable> {
    public long sequence;
    public Runnable runnable;
    public long time;

    // Orders by time, then by sequence for equal times.
    @Override
    public int compareTo(TimedRunnable other) {
        long time = this.time;
        long otherTime = other.time;
        // Long.compare avoids the overflow that subtracting the times could cause.
        return time == otherTime ? Long.compare(this.sequence, other.sequence) : Long.compare(time, otherTime);
    }

    @Override
    public String toString() {
        // Throws NullPointerException when runnable is null.
        return String.format("TimedRunnable(time = %d, run = %s)", Long.valueOf(this.time), this.runnable.toString());
    }
}
