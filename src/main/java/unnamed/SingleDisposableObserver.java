/*
 * Forwards a Single's success or error to a DownstreamObserver and stores its subscription in a
 * shared AtomicReference. onSubscribe uses DisposableHelper.replace, which swaps in the new
 * Disposable without disposing the old one, or disposes the new one if the reference is already
 * disposed.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDisposableObserver<R> implements SingleObserver<R> {
  public final AtomicReference<Disposable> upstream;
  public final DownstreamObserver<? super R> downstream;

  public SingleDisposableObserver(AtomicReference<Disposable> upstream, DownstreamObserver<? super R> downstream) {
    this.upstream = upstream;
    this.downstream = downstream;
  }

  @Override
  public void onError(final Throwable throwable) {
    downstream.onError(throwable);
  }

  @Override
  public void onSubscribe(final Disposable disposable) {
    DisposableHelper.replace(upstream, disposable);
  }

  @Override
  public void onSuccess(final R r) {
    downstream.onSuccess(r);
  }
}
