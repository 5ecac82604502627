/*
 * Cancellation handler that calls dispose on its held Disposable2 when cancellation is reported,
 * either directly or through the generic invoke callback.
 */
package unnamed;

public final class DisposeOnCancel2 extends CancelHandler {
    public final Disposable2 disposable;

    public DisposeOnCancel2(Disposable2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancellation(Throwable cause) {
        this.disposable.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        // The cast fails with ClassCastException for a non-Throwable argument, and then dispose
        // never runs.
        this.onCancellation((Throwable)cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.disposable + ']';
    }
}
