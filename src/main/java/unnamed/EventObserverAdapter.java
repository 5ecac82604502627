/*
 * Fits where an EventObserver is required but its events should be ignored. The Disposable given
 * to onSubscribe is not kept, so this observer cannot cancel its subscription.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implements every EventObserver callback as doing nothing.
 */
public final class EventObserverAdapter<T> implements EventObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
