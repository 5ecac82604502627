package unnamed;

import io.reactivex.rxjava3.core.Emitter;

/**
 * Emitter that can be given a Disposable or a Cancellable.
 *
 * @param <T> the value type to emit
 */
public interface DisposableEmitter2<T> extends Emitter<T> {

    /**
     * Sets a Disposable on this emitter.
     *
     * @param d the disposable
     */
    void setDisposable(Disposable d);

    /**
     * Sets a Cancellable on this emitter.
     *
     * @param c the cancellable resource
     */
    void setCancellable(Cancelable2 c);

    /**
     * @return true if this emitter has been disposed/cancelled.
     */
    boolean isDisposed();

}
