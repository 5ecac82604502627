/*
 * Pairs a millisecond timestamp with an int count, both mutable through public fields or setters
 * with no synchronization.
 */
package unnamed;

public class TimedCount {
    public long timeMillis;
    public int count;//计数

    /**
     * Both values are taken as given, with no range checks.
     */
    public TimedCount(long _timeMillis, int _count) {
        this.timeMillis = _timeMillis;
        this.count = _count;
    }

    public void setTimeMillis(long mills) {
        this.timeMillis = mills;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setCount(int _count) {
        this.count = _count;
    }

    public int getCount() {
        return count;
    }
}
