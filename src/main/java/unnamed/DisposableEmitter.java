package unnamed;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * An emitter that can also hold a Disposable or a Cancellable and report whether it is disposed.
 */
public interface DisposableEmitter<T> extends Emitter<T> {
    boolean isDisposed();

    /**
     * Sets a Disposable on this emitter.
     *
     * @param disposable
     *            the disposable
     */
    void setDisposable(Disposable disposable);

    /**
     * Sets a Cancellable on this emitter.
     *
     * @param cancellable
     *            the cancellable resource
     */
    void setCancellable(Cancellable cancellable);
}
