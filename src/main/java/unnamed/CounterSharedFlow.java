/*
 * Keeps a running integer total in a shared flow that replays only its latest value; add emits
 * that value plus an amount, and getValue reads it.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class CounterSharedFlow extends SharedFlowImpl<Integer> implements ValueSource<Integer> {

    public CounterSharedFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    public final boolean add(int amount) {
        int v;
        // Reading and emitting under one monitor keeps concurrent add calls from both starting at
        // the same value.
        synchronized (this) {
            v = getLastReplayedLocked().intValue();
            return tryEmit(v + amount);
        }
    }

    @Override
    public Integer getValue() {
        int intValue;
        synchronized (this) {
            intValue = getLastReplayedLocked().intValue();
        }
        return intValue;
    }
}
