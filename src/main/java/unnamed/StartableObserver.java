/*
 * Base observer that keeps its single upstream in an atomic reference. It calls onStart once
 * setOnce accepts the first upstream, and it disposes the upstream, or reports whether it is
 * disposed, through the same reference.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StartableObserver<T> implements ItemObserver<T>, DisposableResource {
  public final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

  @Override
  public final void onSubscribe(DisposableResource d) {
    if (UpstreamHelper.setOnce(this.upstream, d, this.getClass())) {
      onStart();
    }
  }

  // Called once the upstream has been set.
  public void onStart() {
  }

  @Override
  public final void dispose() {
    DisposableHelper.dispose(upstream);
  }

  @Override
  public final boolean isDisposed() {
    // Disposal is detected by comparing the reference with the shared disposed marker.
    return upstream.get() == DisposableHelper.DISPOSED;
  }
}
