/*
 * Passes success, error and completion signals straight to a downstream observer and stores each
 * new subscription in an atomic reference shared with the caller.
 */
package unnamed;

import unnamed.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver<R> implements ResultObserver<R> {
    public final AtomicReference<Disposable> currentDisposable;
    public final ResultObserver<? super R> downstream;

    public ReplacingSingleObserver(AtomicReference<Disposable> atomicReference, ResultObserver<? super R> observer) {
        this.currentDisposable = atomicReference;
        this.downstream = observer;
    }

    @Override // unnamed.ResultObserver
    public void onSubscribe(Disposable disposable) {
        // Unlike set, replace leaves the previous disposable undisposed; a reference already
        // marked disposed makes the incoming one get disposed immediately.
        DisposableHelper.replace(this.currentDisposable, disposable);
    }

    @Override // unnamed.ResultObserver
    public void onSuccess(R r) {
        this.downstream.onSuccess(r);
    }

    @Override // unnamed.ResultObserver
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // unnamed.ResultObserver
    public void onComplete() {
        this.downstream.onComplete();
    }
}
