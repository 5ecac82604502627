package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber that allows asynchronous resource disposal
 * through the {@link Disposable} interface.
 *
 * @param <T> the value type received and consumed
 */
public abstract class DisposableSubscriber<T> implements Subscriber2<T>, Disposable {
  public final AtomicReference<UpstreamSubscription> subscription = new AtomicReference<>();

  @Override
  public final void onSubscribe(UpstreamSubscription subscription) {
    // onStart runs only when setOnce reports that this subscription was stored.
    if (SubscriberUtil.setOnce(this.subscription, subscription, getClass())) {
      onStart();
    }
  }

  /**
   * Cancels the upstream subscription; same as {@link #dispose()}.
   */
  public final void cancel() {
    dispose();
  }


  /**
   * Called once the upstream subscription is set via
   * {@link #onSubscribe(UpstreamSubscription)}.
   * <p>
   * Override this method to perform initialization.
   * The default implementation requests {@link Long#MAX_VALUE} from upstream.
   */
  public void onStart() {
    // Requests unbounded demand; an override that skips this call must request items itself.
    subscription.get().request(Long.MAX_VALUE);
  }

  @Override
  public final void dispose() {
    SubscriptionHelper.cancel(subscription);
  }

  @Override
  public final boolean isDisposed()  {
    // dispose() leaves the CANCELLED sentinel in the reference, which is what this checks for.
    return subscription.get() == SubscriptionHelper.CANCELLED;
  }
}
