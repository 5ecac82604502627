/*
 * Forwards completion and error signals to a downstream observer and keeps the latest subscription
 * in a shared atomic reference that its owner can dispose.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingObserver implements SubscriptionObserver {
    public final AtomicReference<Disposable> currentDisposable;
    public final SubscriptionObserver downstream;

    public ReplacingObserver(AtomicReference<Disposable> disposable, SubscriptionObserver observer) {
        this.currentDisposable = disposable;
        this.downstream = observer;
    }

    @Override // unnamed.SubscriptionObserver
    public void onSubscribe(Disposable disposable) {
        // replace puts in the new disposable without disposing the old one; if the reference
        // already holds the disposed marker, the new one is disposed at once.
        DisposableHelper.replace(this.currentDisposable, disposable);
    }

    @Override // unnamed.SubscriptionObserver
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // unnamed.SubscriptionObserver
    public void onComplete() {
        this.downstream.onComplete();
    }
}
