/*
 * Buffers at most one element in state, which holds the EMPTY sentinel when nothing is stored.
 * offerInternal first hands the element to a waiting receiver if the buffer is empty; otherwise
 * swapState overwrites state and reports the replaced element to the onUndeliveredElement handler.
 * pollInternal and pollSelectInternal take the stored value and reset state to EMPTY, or return
 * the closed token or POLL_FAILED. Each read or write of state happens while lock is held;
 * swapState takes no lock itself, so its callers must hold it.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Channel that keeps only the most recently sent element, guarded by a lock.
 */
public class LockedChannel<E> extends AbstractChannel<E> {
    
    /**
     * Guards state, and is also held around enqueueReceiveInternal so a receiver cannot be
     * enqueued while offerInternal is scanning for receivers.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Compared by identity against EMPTY throughout to tell whether an element is buffered.
     */
    public Object state = ChannelSymbols.EMPTY;

    public LockedChannel(Converter<? super E, UnitValue> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public void onCancelIdempotent(boolean cause) {
        Lock lock = this.lock;
        lock.lock();
        UndeliveredElementException undeliveredElementException;
        try {
            // Drops any buffered element so the handler sees it as undelivered; the exception is
            // kept until after the lock is released and the superclass cancel has run.
            undeliveredElementException = swapState(ChannelSymbols.EMPTY);
            UnitValue unit = UnitValue.INSTANCE;
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(cause);
        // call undelivered element handler if needed
        if (undeliveredElementException != null) {
            // Thrown only after super.onCancelIdempotent, so a failing handler cannot skip the
            // superclass cancellation.
            throw undeliveredElementException;
        }
    }

    /**
     * Runs the superclass enqueue under lock so it cannot interleave with offerInternal's search
     * for waiting receivers.
     */
    @Override
    public boolean enqueueReceiveInternal(ReceiveNode<? super E> previous) {
        Lock lock = this.lock;
        lock.lock();
        try {
            return super.enqueueReceiveInternal(previous);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String getBufferDebugString() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + state + ")";
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the buffered element and empties the buffer; when nothing is buffered, returns the
     * closed token if the channel is closed for send, else POLL_FAILED.
     */
    @Override
    public Object pollInternal() {
        Lock lock = this.lock;
        lock.lock();
        Object token;
        try {
            token = state;
            ChannelSymbol empty = ChannelSymbols.EMPTY;
            if (token == empty) {
                Object closed = getClosedForSend();
                return closed == null ? ChannelSymbols.POLL_FAILED : closed;
            }
            // Reset before unlocking so a second poll cannot return the same element.
            state = empty;
            UnitValue unit = UnitValue.INSTANCE;
        } finally {
            lock.unlock();
        }
        return token;
    }

    /**
     * Stores newValue and, if an element was already buffered and a handler exists, passes the old
     * element to the handler, returning any exception it raised instead of throwing it. For
     * example, with A stored, swapState(B) reports A and leaves B. The caller decides when to
     * throw.
     */
    public final UndeliveredElementException swapState(Object newValue) {
        Object previousValue = state;
        ChannelSymbol empty = ChannelSymbols.EMPTY;
        UndeliveredElementException undeliveredElementException = null;
        if (previousValue != empty) {
            Converter<E, UnitValue> store = this.onUndeliveredElement;
            if (store != null) {
                undeliveredElementException = OnUndeliveredElementKt.callUndeliveredElementCatchingException$default(store, previousValue, null, 2, null);
            }
        }
        state = newValue;
        return undeliveredElementException;
    }

    /**
     * Like pollInternal, but first claims the select clause with trySelect; if that fails, it
     * returns the retry token and leaves the element buffered.
     */
    @Override
    public Object pollSelectInternal(Emitter<?> receive) {
        Lock lock = this.lock;
        lock.lock();
        Object token;
        try {
            Object current = state;
            ChannelSymbol empty = ChannelSymbols.EMPTY;
            if (current == empty) {
                Object closed = getClosedForSend();
                return closed == null ? ChannelSymbols.POLL_FAILED : closed;
            }
            if (!receive.trySelect()) {
                return AtomicSymbols.getRetryAtomic();
            }
            token = state;
            state = empty;
            UnitValue unit = UnitValue.INSTANCE;
        } finally {
            lock.unlock();
        }
        return token;
    }

    /**
     * Returns the closed token if the channel is closed for send. With an empty buffer, pops
     * receivers until one accepts, then completes that resume outside the lock and returns its
     * offer result; a closed entry found in the queue is returned as is. With no taker, or with an
     * element already buffered, the element replaces state and OFFER_SUCCESS is returned.
     */
    @Override
    public Object offerInternal(E element) {
        Lock lock = this.lock;
        lock.lock();
        ReceiveOrClosed<E> receive;
        resumed: {
            try {
                ClosedState<?> closed = getClosedForSend();
                if (closed != null) {
                    return closed;
                }
                noReceiver: {
                    if (state == ChannelSymbols.EMPTY) { // check for receivers that were waiting on empty queue
                        do {
                            receive = takeFirstReceiveOrPeekClosed();
                            if (receive == null) {
                                break noReceiver;
                            }
                            if (receive instanceof ClosedState) {
                                return receive;
                            }
                            NullChecks.checkNotNull(receive);
                        } while (receive.tryResumeReceive(element, null) == null);
                        UnitValue unit = UnitValue.INSTANCE;
                        // Leaving the labeled block lets finally unlock before
                        // completeResumeReceive runs.
                        break resumed;
                    }
                }
                // no receiver took the element, so it replaces the stored value
                UndeliveredElementException undeliveredElementException = swapState(element);
                // The new element is already stored at this point, and finally still releases the
                // lock.
                if (undeliveredElementException != null) {
                    throw undeliveredElementException;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            } finally {
                lock.unlock();
            }
        }
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }

    @Override
    public final boolean isBufferEmpty() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return state == ChannelSymbols.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Offers overwrite the old element instead of waiting, so the buffer is reported as never
     * always empty and never full.
     */
    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }
}
