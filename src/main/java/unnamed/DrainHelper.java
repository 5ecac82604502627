package unnamed;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong state keeps a completed flag in the sign bit (Long.MIN_VALUE). The other 63 bits
 * hold the outstanding request count.
 */
public final class DrainHelper {

    /**
     * Creates a queue for the requested buffering.
     * A negative size creates an unbounded queue, otherwise a
     * {@link SpscArrayQueue} with the given capacity is created.
     *
     * @param <T> the value type contained in the buffer
     * @param bufferSize the capacity, or a negative value for an unbounded queue
     * @return the queue instance
     */
    public static <T> PollableQueue<T> createQueue(int bufferSize) {
        if (bufferSize < 0) {
            // A negative size gives an unbounded queue with capacity hint -bufferSize, e.g. -16
            // gives 16.
            return new UnboundedQueue<T>(-bufferSize);
        }
        return new SpscArrayQueue<>(bufferSize);
    }

    public static <T> void postComplete(
            DrainSubscriber<? super T> actual,
            Queue<T> queue,
            AtomicLong state,
            BooleanCondition isCancelled) {

        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        // Drains what is already requested before the completed flag is set.
        if (postComplete(state.get(), actual, queue, state, isCancelled)) {
            return;
        }

        long r;
        long u;
        for (;;) {
            r = state.get();
            // The flag is already set, so completion has been posted before; do nothing.
            if ((r & Long.MIN_VALUE) != 0L) {
                return;
            }
            u = r | Long.MIN_VALUE;
            if (state.compareAndSet(r, u)) {
                break;
            }
        }

        // With requests still outstanding, drain them now. Otherwise the next tryBeginDrain starts
        // draining.
        if (r != 0) {
            postComplete(u, actual, queue, state, isCancelled);
        }
    }

    public static boolean getAsBooleanSafe(BooleanCondition supplier) {
        try {
            return supplier.getAsBoolean();
        } catch (Throwable ex) {
            // A non-fatal failure counts as cancelled, which stops draining.
            FatalErrors.throwIfFatal(ex);
            return true;
        }
    }

    /**
     * Tries to start draining the queue if the first requested amount comes from 0.
     * @param n the number of items requested by the downstream
     * @param actual the actual consumer
     * @param queue the queue to drain
     * @param requested the state tracking the current requested amount
     * @param isCancelled the supplier that tells if the downstream cancelled
     * @param <T> the consumed value type
     * @return true if the draining has started or the consumer has cancelled
     */
    public static <T> boolean tryBeginDrain(
            long n,
            DrainSubscriber<? super T> actual,
            Queue<T> queue,
            AtomicLong requested,
            BooleanCondition isCancelled) {

        // increment requested by n but don't care about >0 ->0 transition
        long r;
        // Adds n, capped at Long.MAX_VALUE, and keeps the completed flag bit unchanged.
        do {
            r = requested.get();
        } while (!requested.compareAndSet(r, RequestAmounts.addCap(r & Long.MAX_VALUE, n) | (r & Long.MIN_VALUE)));

        // if there was a missing request before, that is those requests were just now posted
        if (r == Long.MIN_VALUE) {
            // The state was exactly flag with zero requests, so no drain was running and this
            // caller must start one.
            postComplete(n | Long.MIN_VALUE, actual, queue, requested, isCancelled);
            return true;
        }

        return false;
    }

    public static <T> boolean postComplete(
            long state,
            DrainSubscriber<? super T> actual,
            Queue<T> queue,
            AtomicLong stateRef,
            BooleanCondition isCancelled) {

        // The emitted count starts at the flag bit, so it can be compared directly with the
        // flagged state.
        long e = state & Long.MIN_VALUE;

        for (;;) {

            while (e != state) {

                // Cancellation is checked before every poll.
                if (getAsBooleanSafe(isCancelled)) {
                    return true;
                }

                T t = queue.poll();

                // An empty poll means all items were delivered, so the stream completes.
                if (t == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(t);

                e++;
            }

            if (getAsBooleanSafe(isCancelled)) {
                return true;
            }

            // queue is empty maybe from a racing synchronization
            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            state = stateRef.get();

            if (state == e) {

                // Subtracts the emitted count so concurrent request additions are not lost.
                state = stateRef.addAndGet(-(e & Long.MAX_VALUE));

                // Returning false leaves draining to a later request.
                if ((state & Long.MAX_VALUE) == 0L) {
                    // we have reached the end, no more stealing
                    return false;
                }

                // Resets the count for the next batch and keeps the flag.
                e = state & Long.MIN_VALUE;
            }
        }
    }

    /**
     * Requests the prefetch amount, treating a negative value as unbounded.
     * @param subscription the subscription to request from
     * @param prefetch the request amount, negative for unbounded
     */
    public static void requestClamped(RequestHandle subscription, int prefetch) {
        // Any negative prefetch, e.g. -1, requests Long.MAX_VALUE, which means unbounded.
        subscription.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }
}
