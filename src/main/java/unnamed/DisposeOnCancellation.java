/*
 * Adapts a dispose handle to a cancellation callback: a call to onCancellation, or to invoke,
 * disposes the handle.
 */
package unnamed;

/**
 * 取消时释放句柄。
 */
public final class DisposeOnCancellation extends CancellationCallback {

    public final DisposeHandle job;

    public DisposeOnCancellation(DisposeHandle job) {
        this.job = job;
    }

    @Override
    public void onCancellation(Throwable cause) {
        job.dispose();
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Throwable, so a non-null value of any other type throws
        // ClassCastException.
        onCancellation((Throwable) o);
        return UnitValue.INSTANCE;
    }
}
