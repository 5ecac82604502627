/*
 * Yields the ints from first toward last in steps of step, and stops after it returns last.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/**
 * A simple Iterator over a progression of values.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // Empty when step points away from last; for example, (1, 7, 3) yields 1, 4, 7, and (5, 1,
        // 1) yields nothing.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public int nextInt() {
        final int value = next;
        if (value == last) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
