package unnamed;

/**
 * Callback target for a subscription's start, its completion and its failure.
 */
public interface SubscriptionObserver {

    /**
     * Invoked when the source completes.
     */
    void onComplete();

    /**
     * Invoked when the source fails.
     *
     * @param throwable Throwable
     */
    void onError(Throwable throwable);

    /**
     * Invoked when the subscription is established.
     *
     * @param disposable handle of the subscription
     */
    void onSubscribe(Disposable disposable);
}
