package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 *  <p>
 *  用于异步操作的完成观察者接口（一个观察者接口）。它包含了三个方法，分别是：
 *   - onSubscribe：用于接收订阅（即流），可以在该方法中取消流。该方法需要一个 Disposable 参数。
 *   - onError：当出现错误时会调用此方法，可以在该方法中处理错误。该方法需要一个 Throwable 参数。
 *   - onComplete：此方法没有参数。
 *   这些方法用于处理异步操作的结果，包括完成和错误，还有对订阅的处理等。
 * </p>
 */
public interface CompletionObserver {

    void onSubscribe(Disposable d);

    /**
     * Completion carries no value; only the failure path passes a Throwable.
     */
    void onError(Throwable e);

    void onComplete();
}
