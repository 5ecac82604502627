/*
 * Relays a stream's signals to a downstream subscriber but routes the subscription elsewhere:
 * onNext, onError and onComplete pass straight to downstream, while onSubscribe hands the
 * subscription to the shared arbiter.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class ArbitratedSubscriber<T> implements ResultSink<T> {
    public final EventSubscriber<? super T> downstream;

    public final SubscriptionArbiter arbiter;

    public ArbitratedSubscriber(EventSubscriber<? super T> downstream, SubscriptionArbiter arbiter) {
        this.downstream = downstream;
        this.arbiter = arbiter;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onNext(T value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onSubscribe(StreamSubscription subscription) {
        // Downstream's onSubscribe is never called by this class; the subscription goes only to
        // the arbiter.
        this.arbiter.setSubscription(subscription);
    }
}
