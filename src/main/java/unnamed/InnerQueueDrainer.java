package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Internal interface to signal events from an InnerQueuedObserver to its parent.
 * @param <T> the input value type
 */
public interface InnerQueueDrainer<T> {

    /**
     * Each callback names its sending inner observer so the parent can tell sources apart.
     */
    void innerNext(InnerQueuedObserver<T> sender, T value);

    void innerError(InnerQueuedObserver<T> sender, Throwable ex);

    void innerComplete(InnerQueuedObserver<T> sender);

    void drain();

}
