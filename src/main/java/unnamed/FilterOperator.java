/*
 * Lets only the elements that pass a predicate reach the observer. Subscribing wraps the
 * downstream observer in a FilterSubscriber. That subscriber tests each pushed value in onNext,
 * or, in a fused mode, tests queued values as the downstream polls them.
 */
package unnamed;

/**
 * Filters the elements of the source that the specified predicate
 * returns true for.
 *
 * @param <T> the value type
 */
public final class FilterOperator<T> extends UpstreamOperator<T, T> {

    public final ValuePredicate<? super T> predicate;

    public FilterOperator(EventSource<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(EventObserver<? super T> observer) {
        // Each subscription gets its own FilterSubscriber sharing the same predicate.
        source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends FusionAwareObserver<T, T> {

        public final ValuePredicate<? super T> predicate;

        public FilterSubscriber(EventObserver<? super T> observer, ValuePredicate<? super T> predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {

            // Mode 0 means values arrive by push and are filtered here. A predicate exception goes
            // to fail, and that value is dropped.
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // Outside mode 0 the value is not forwarded; null is sent instead, and the
                // filtering happens in poll.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Throwable {
            // Skips rejected values until one passes or the queue returns null. Predicate
            // exceptions propagate to the caller of poll.
            for (;;) {
                T v = queue.poll();

                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
