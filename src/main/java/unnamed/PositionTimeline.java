/*
 * SeekMap built from parallel times and values lists, which start with the point (0, initialValue)
 * and grow only through append within this class. getRange locates a time by a floor binary search
 * over times. currentPosition changes only through setCurrentPosition, and limit stays fixed.
 */
package unnamed;

public final class PositionTimeline implements SeekMap {

    public final LongList times;
    public final LongList values;
    public long currentPosition;


    public final long limit;

    public PositionTimeline(long initialPosition, long initialValue, long limit) {
        this.currentPosition = initialPosition;
        this.limit = limit;
        times = new LongList();
        values = new LongList();
        times.add(0L);
        values.add(initialValue);
    }

    public void append(long time, long value) {
        // Points earlier than the last stored time, or less than 100000 after it, are dropped, so
        // times keep increasing. Starting from 0, append(50000, v) is ignored and append(150000,
        // v) is stored.
        if (isNearEnd(time)) return;

        times.add(time);
        values.add(value);
    }

    @Override
    public long valueAt(long time) {
        int index = ListSearch.binarySearchFloor(values, time, true, true);
        return times.get(index);
    }

    @Override
    public RangeLookup.ValueRange getRange(long time) {
        int index = ListSearch.binarySearchFloor(times, time, true, true);
        TimePosition first = new TimePosition(times.get(index), values.get(index));

        // An exact hit, or a floor at the last point, has no following point, so the range holds
        // one point; otherwise it holds the bracketing pair.
        if (first.timeUs == time || index == times.size() - 1) {
            return new RangeLookup.ValueRange(first);
        } else {
            TimePosition second = new TimePosition(times.get(index + 1), values.get(index + 1));
            return new RangeLookup.ValueRange(first, second);
        }
    }

    public boolean isNearEnd(long time) {
        return time - times.get(times.size() - 1) < 100000;
    }

    public void setCurrentPosition(long value) {
        this.currentPosition = value;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getLimit() {
        return limit;
    }
}
