package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives what an EventSource pushes. Cancelling goes through the RxJava Disposable handed to
 * onSubscribe, and each callback is described below.
 */
public interface EventObserver<T> {

    /**
     * Provides the {@link EventObserver} with the means of cancelling (disposing) the
     * connection (channel) with the source.
     * @param d the {@link Disposable} (subscription) instance to cancel
     */
    void onSubscribe(Disposable d);

    /**
     * Provides the {@link EventObserver} with a new item to observe.
     * @param t the item emitted by the source
     */
    void onNext(T t);

    /**
     * Notifies the {@link EventObserver} that the {@link EventSource} has experienced an error condition.
     * @param e the exception encountered by the source
     */
    void onError(Throwable e);

    /**
     * Notifies the {@link EventObserver} that the {@link EventSource} has finished sending push-based notifications.
     */
    void onComplete();
}
