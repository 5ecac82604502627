/*
 * Lets a suspending consumer act as a value collector by handing each emitted value and its
 * continuation straight to the consumer.
 */
package unnamed;

/**
 * Adapts a {@link SuspendingConsumer} to a {@link ValueCollector}.
 */
public final class FlowCollectorAdapter<T> implements ValueCollector<T> {
    public final SuspendingConsumer<T> delegate;

    public FlowCollectorAdapter(SuspendingConsumer<? super T> delegate) {
        this.delegate = (SuspendingConsumer<T>) delegate;
    }

    @Override
    public Object emit(T value, Continuation2<? super UnitResult> continuation) {
        Object result = delegate.consume(value, continuation);
        // A suspension marker is passed back unchanged so the caller can resume later; any other
        // result from the consumer becomes the unit instance.
        if (result == CoroutineMarkers.suspended()) return result;
        return UnitResult.INSTANCE;
    }
}
