/*
 * Turns an ObserverSource into a FlowSource. Each subscription wraps the downstream in an
 * ObserverSubscriber, which relays every signal unchanged and hands itself to the downstream as
 * its subscription. Demand is ignored, so items arrive as fast as the source emits them, and
 * cancel disposes the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class PublisherObservable<T> extends FlowSource<T> {
    public final ObserverSource<T> source;

    public PublisherObservable(ObserverSource<T> source) {
        this.source = source;
    }

    @Override public void subscribeActual(FlowSubscriber<? super T> observer) {
        source.subscribe(new ObserverSubscriber<T>(observer));
    }

    public static final class ObserverSubscriber<T> implements SourceObserver<T>, FlowSubscription {
        public final FlowSubscriber<? super T> downstream;

        public Disposable upstream;

        public ObserverSubscriber(FlowSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override public void onSubscribe(Disposable s) {
            // The Disposable is stored before downstream.onSubscribe so that a cancel made from
            // inside that call has something to dispose.
            upstream = s;
            downstream.onSubscribe(this);
        }

        @Override public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override public void onComplete() {
            downstream.onComplete();
        }

        @Override public void request(long n) {
            // ignored, no backpressure
        }

        @Override public void cancel() {
            upstream.dispose();
        }
    }
}
