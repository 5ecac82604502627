/*
 * Turns an event source into a single-value result: exactly one element succeeds with it, none
 * succeeds with the default, and more than one fails. The observer holds the first element until
 * completion and uses done so only one terminal signal goes downstream. Its disposal goes straight
 * to the upstream subscription.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleElementOrDefault<T> extends SingleBase<T> {

    public final EventSource<? extends T> source;

    public final T defaultValue;

    public SingleElementOrDefault(EventSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleElementObserver<T>(observer, defaultValue));
    }

    public static final class SingleElementObserver<T> implements EventObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        public T value;

        public boolean done;

        public SingleElementObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A null element is stored as absence, so only a non-null earlier element counts;
            // emitting A then B fails at B.
            if (value != null) {
                done = true;
                // Upstream is cancelled so no further elements arrive after the error.
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // After a terminal signal a late error cannot go downstream, so it goes to
                // ErrorHandler2.handle.
                ErrorHandler2.handle(t);
                return;
            }

            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            T v = value;
            // Cleared so the held element is not kept after completion.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                // Reached when no element arrived and the default is null.
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
