/*
 * Stores values with rising timestamps in two parallel circular arrays and lets callers take them
 * out oldest first, or up to the entry closest to a given time. head indexes the oldest entry and
 * size counts entries, so slot (head + i) % capacity holds the i-th oldest. put resets the buffer
 * when a timestamp does not rise, doubles the capacity when full, then appends. The public lookups
 * synchronize on the instance; the public final helpers do not synchronize themselves.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class TimestampedRingBuffer<V> {

    public long[] times;
    public V[] values;

    public int head;
    public int size;

    public TimestampedRingBuffer() {
        this(10);
    }

    @SuppressWarnings("unchecked")
    public TimestampedRingBuffer(int size) {
        // A size of 0 never grows, since doubling 0 gives 0, and appendValue's modulo by zero then
        // throws ArithmeticException.
        times = new long[size];
        values = newArray(size);
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
        // Only values are nulled to release references; stale times are overwritten before they
        // are read again.
        Arrays.fill(values, null);
    }

    public synchronized void put(long timestampUs, V value) {
        clearIfOlder(timestampUs);
        grow();
        appendValue(timestampUs, value);
    }

    public synchronized int size() {
        return size;
    }

    @Nullable
    public synchronized V poll() {
        return size == 0 ? null : removeOldest();
    }

    @Nullable
    public synchronized V pollNearest(long timestampUs) {
        return pollClosest(timestampUs, false);
    }

    @Nullable
    public synchronized V pollNearestOrLater(long timestampUs) {
        return pollClosest(timestampUs, true);
    }

    @Nullable
    public final V removeOldest() {
        Assertions.checkState(size > 0);
        V value = values[head];
        values[head] = null;
        // E.g. capacity 10 and head 9: the next oldest entry sits at index 0.
        head = (head + 1) % values.length;
        size--;
        return value;
    }

    public final void appendValue(long timestampUs, V value) {
        int nextIndex = (head + size) % values.length;
        times[nextIndex] = timestampUs;
        values[nextIndex] = value;
        size++;
    }

    // Doubles the capacity when full, unwrapping the ring so the oldest entry lands at index 0.
    public final void grow() {
        int capacity = values.length;
        if (size < capacity) {
            return;
        }

        int newCapacity = 2 * capacity;
        long[] newTimes = new long[newCapacity];
        V[] newValues = newArray(newCapacity);
        // E.g. capacity 4 and head 2: slots 2 and 3 move to 0 and 1, then slots 0 and 1 move to 2
        // and 3.
        int length = capacity - head;
        System.arraycopy(times, head, newTimes, 0, length);
        System.arraycopy(values, head, newValues, 0, length);
        if (head > 0) {
            System.arraycopy(times, 0, newTimes, length, head);
            System.arraycopy(values, 0, newValues, length, head);
        }
        times = newTimes;
        values = newValues;
        head = 0;
    }

    // Timestamps must increase; a value not newer than the last one resets the buffer.
    public final void clearIfOlder(long timestampUs) {
        if (size > 0) {
            int lastIndex = (head + size - 1) % values.length;
            // Equal timestamps also reset, e.g. after a put at 100, another put at 100 clears the
            // buffer before appending.
            if (timestampUs <= times[lastIndex]) {
                clear();
            }
        }
    }

    // Removes values up to the one closest to the timestamp and returns it.
    @Nullable
    public final V pollClosest(long timestampUs, boolean onlyOverOrEqual) {
        V closestValue = null;
        long smallestAbsDiff = Long.MAX_VALUE;
        while (size > 0) {
            long diff = timestampUs - times[head];
            // Without the flag a later entry is still taken when it is strictly closer, e.g. times
            // 10, 20, 30 and target 28: diffs 18 and 8 remove the first two, and -2 is closer than
            // 8, so 30 is removed and returned. With the flag, any entry after the target stops
            // the loop, so target 5 returns null and removes nothing.
            if (diff < 0 && (onlyOverOrEqual || -diff >= smallestAbsDiff)) {
                break;
            }
            closestValue = removeOldest();
            // May become negative once a later entry is taken, so the next later entry always
            // breaks the loop.
            smallestAbsDiff = diff;
        }
        return closestValue;
    }

    @SuppressWarnings("unchecked")
    public static <V> V[] newArray(int size) {
        // Generic arrays cannot be created directly, so an Object array is cast without a run-time
        // check.
        return (V[]) new Object[size];
    }
}
