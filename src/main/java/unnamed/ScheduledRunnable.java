/*
 * Runs a task repeatedly on an executor: each call runs the task and then submits itself again, so
 * it keeps looping until disposed. Two atomic slots hold the future from the first scheduling
 * (setFuture) and from the latest resubmission (setRunnerFuture). dispose swaps the DONE sentinel
 * into both slots and cancels whatever was there, and any future set afterwards is cancelled at
 * once.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledRunnable implements Callable<Void>, Disposable {

    public final Runnable task;

    public final AtomicReference<Future<?>> future;

    public final AtomicReference<Future<?>> runnerFuture;

    public static final FutureTask<Void> DONE = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public final ExecutorService executor;
    /**
     * Set only while task.run executes, so a cancel issued from that same thread skips
     * interruption.
     */
    public Thread runner;

    public ScheduledRunnable(Runnable task, ExecutorService executor) {
        this.task = task;
        this.future = new AtomicReference<Future<?>>();
        this.runnerFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;

            setRunnerFuture(executor.submit(this));
        } catch (Throwable ex) {
            // Cleared and reported before the exception is rethrown; no resubmission happens, so
            // the loop stops.
            runner = null;
            RxJavaPlugins.onError(ex);
            throw ex;
        }
        return null;
    }

    public void setFuture(Future<?> f) {
        for (;;) {
            Future<?> a = future.get();
            if (a == DONE) {
                // Interrupts only when called from a thread other than the one running the task.
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (future.compareAndSet(a, f)) {
                return;
            }
        }
    }

    public void setRunnerFuture(Future<?> f) {
        for (;;) {
            Future<?> a = runnerFuture.get();
            if (a == DONE) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (runnerFuture.compareAndSet(a, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        Future<?> f = future.getAndSet(DONE);
        if (f != null && f != DONE) {
            f.cancel(runner != Thread.currentThread());
        }

        f = runnerFuture.getAndSet(DONE);
        if (f != null && f != DONE) {
            f.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Checks only the first slot, which dispose sets before the second.
        return future.get() == DONE;
    }
}
