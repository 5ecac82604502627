/*
 * Passes each subscriber straight to the wrapped source and sets the shared once flag after each
 * subscription. tryAcquire succeeds only while that flag is still false, and it switches the flag
 * atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceObservable<T> extends BaseValue<T> {

    public final AbstractValueHolder<T> source;

    public final AtomicBoolean once = new AtomicBoolean();

    public OnceObservable(AbstractValueHolder<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(EventObserver<? super T> observer) {
        source.subscribe(observer);
        once.set(true);
    }

    public boolean tryAcquire() {
        // The plain read lets callers skip the atomic swap once the flag is already set.
        return !once.get() && once.compareAndSet(false, true);
    }

}
