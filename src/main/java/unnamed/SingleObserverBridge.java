package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} that forwards events to a {@link SingleDownstream}
 * and holds the current disposable.
 *
 * @param <R> the result type expected
 */
public final class SingleObserverBridge<R> implements SingleObserver<R> {

    public final AtomicReference<Disposable> disposableRef;
    public final SingleDownstream<? super R> downstream;

    public SingleObserverBridge(AtomicReference<Disposable> disposableRef, SingleDownstream<? super R> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        // Events are passed through unchanged; this bridge adds no handling of its own.
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Swaps in the new disposable without disposing the old one, so the shared reference
        // always holds the latest upstream.
        DisposableHelper.replace(disposableRef, d);
    }

    @Override
    public void onSuccess(R value) {
        downstream.onSuccess(value);
    }
}
