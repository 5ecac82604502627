/*
 * Runs runnables on workers, either once after a delay or repeatedly at a fixed rate that resets
 * itself when the clock jumps. scheduleDirect and schedulePeriodicallyDirect each create a fresh
 * worker, pass the runnable through RxPlugins.onScheduleRunnable, and return a wrapper whose
 * dispose also disposes that worker. Worker2.schedulePeriodically wraps the task in a
 * PeriodicTask, which reschedules itself after every run and swaps each new handle into one
 * SequentialDisposable, so the handle returned to the caller always cancels the pending run. Both
 * classes read time from the wall clock in milliseconds, converted to the unit asked for.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler
{
    /**
     * Tolerance in nanoseconds, read in minutes from the system property
     * rx2.scheduler.drift-tolerance, default 15 minutes.
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

    public abstract Worker2 createWorker();

    /**
     * A worker that rejects the task returns EmptyDisposable.INSTANCE, which is handed back
     * unchanged; otherwise the caller gets the CancellableRunnable, and disposing it disposes the
     * worker.
     */
    public Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        final Worker2 worker = createWorker();

        Runnable task = RxPlugins.onScheduleRunnable(runnable);
        CancellableRunnable cancelRunnable = new CancellableRunnable(task, worker);
        Disposable disposable = worker.schedulePeriodically(cancelRunnable, initialDelay, period, unit);
        if (disposable == EmptyDisposable.INSTANCE) {
            return disposable;
        }
        return cancelRunnable;
    }

    /**
     * The value from w.schedule is ignored; the caller cancels through sr, which disposes the
     * worker once the task has run, so each call's worker serves one run.
     */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final Worker2 w = createWorker();

        final Runnable decoratedRun = RxPlugins.onScheduleRunnable(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, w);

        w.schedule(sr, delay, unit);

        return sr;
    }

    public Disposable scheduleDirectNow(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Millisecond precision only: asking for nanoseconds at 1,234 ms gives 1,234,000,000.
     */
    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {

        public final Runnable task;

        public final Worker2 worker;

        public Thread runThread;

        public ScheduledRunnable(final Runnable task, final Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The thread is recorded before the task runs so a dispose call made from inside the
            // task can be recognised; the finally block disposes the worker even when the task
            // throws.
            runThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                dispose();
                runThread = null;
            }
        }

        @Override
        public void dispose() {
            // Disposing from the running thread on an IL1Iii worker calls its I丨iL method instead
            // of worker.dispose; every other case disposes the worker.
            if (runThread == Thread.currentThread() && worker instanceof io.reactivex.internal.schedulers.IL1Iii) {
                ((io.reactivex.internal.schedulers.IL1Iii) worker).I丨iL();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports the worker's state, so this becomes true once the task has finished and
            // disposed it.
            return worker.isDisposed();
        }
    }

    public static final class CancellableRunnable implements Disposable, Runnable {

        public final Runnable task;

        public final Worker2 worker;

        public volatile boolean disposed;

        public CancellableRunnable(final Runnable task, final Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The flag is volatile, so a dispose on another thread stops later periodic runs from
            // calling the task.
            if (!disposed) {
                try {
                    task.run();
                } catch (Throwable ex) {
                    // A failing task disposes the worker, which ends further periodic runs, before
                    // the error is rethrown.
                    FatalErrors.check(ex);
                    worker.dispose();
                    throw ExceptionHelper.I丨L(ex);
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before the worker is disposed, so a run already under way for a
            // later period skips the task.
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }


    public static abstract class Worker2 implements Disposable {

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable scheduleNow(Runnable now) {
            return this.schedule(now, 0, TimeUnit.NANOSECONDS);
        }

        /**
         * first holds the handle for the first run and sd starts out pointing at first; each later
         * run replaces sd's content, so disposing the returned sd cancels whichever run is
         * pending.
         */
        public Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
            final SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable sd = new SequentialDisposable(first);

            Runnable decoratedRun = RxPlugins.onScheduleRunnable(runnable);

            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Example: a clock of 1,000 ms gives 1,000,000,000 ns, and an initialDelay of 2 s puts
            // the first start at 3,000,000,000 ns.
            long firstStartNanoSeconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartNanoSeconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);

            Disposable d = schedule(periodicTask, initialDelay, unit);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }

            first.replace(d);

            return sd;
        }

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * nextTime anchors the fixed-rate grid, lastTime is the clock reading from the previous
         * run, and count is the number of ticks taken, so tick n falls at nextTime + n * period.
         */
        public final class PeriodicTask implements Runnable {
            public final Runnable task;
            public final SequentialDisposable sequential;
            public final long period;

            public long lastTime;
            public long nextTime;
            public long count;

            public PeriodicTask(long firstStartNanoSeconds, Runnable decoratedRun, long firstNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds) {
                this.task = decoratedRun;
                this.sequential = sd;
                this.period = periodInNanoseconds;
                this.lastTime = firstNowNanoseconds;
                this.nextTime = firstStartNanoSeconds;
            }

            @Override
            public void run() {
                task.run();

                // Once the handle from schedulePeriodically is disposed, the task is not scheduled
                // again.
                if (!sequential.isDisposed()) {

                    TimeUnit timeUnit = TimeUnit.NANOSECONDS;

                    long nextTick;

                    long nowNanoseconds = now(timeUnit);

                    // Keep the fixed rate unless the clock drifted beyond the tolerance
                    if (nowNanoseconds + driftToleranceNanos >= lastTime && nowNanoseconds < lastTime + period + driftToleranceNanos) {
                        // Example: nextTime 3e9 ns, period 1e9 and count going from 0 to 1 give
                        // nextTick 4e9; at now 3.01e9 the delay is 0.99e9, so the time a run takes
                        // does not push later ticks back.
                        nextTick = nextTime + (++count) * period;
                    } else {
                        // After a clock jump the next tick is one period from now, and nextTime is
                        // moved so the grid formula still holds: now 100e9, period 1e9 and count 2
                        // give nextTick 101e9 and nextTime 99e9, and the following tick is 99e9 +
                        // 3e9 = 102e9.
                        nextTick = nowNanoseconds + period;
                        nextTime = nextTick - (++count) * period;
                    }

                    // Stored on every run so the next run can detect drift.
                    lastTime = nowNanoseconds;

                    // The delay is relative to the current reading, and the new handle replaces
                    // the old one inside sequential.
                    sequential.replace(schedule(this, nextTick - nowNanoseconds, timeUnit));
                }
            }
        }
    }
}
