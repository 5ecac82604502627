/*
 * Hands out increasing long numbers starting at 2, because the field begins at 1 and nextNumber
 * atomically increments before returning. Concurrent callers on one instance get distinct values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SequenceCounter {
    public static final AtomicLongFieldUpdater<SequenceCounter> numberUpdater = AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "number");

    // Updated only through the static field updater.
    private volatile long number;

    public SequenceCounter() {
        this.number = 1;
    }

    public final long nextNumber() {
        return numberUpdater.incrementAndGet(this);
    }
}
