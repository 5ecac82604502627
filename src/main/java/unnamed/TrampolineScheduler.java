/*
 * RxJava scheduler that runs work on the calling thread. Direct scheduling runs the task at once,
 * after sleeping for any delay. Each worker keeps a priority queue ordered by execution time and
 * then by submission counter. The caller that raises wip from zero becomes the drain loop; tasks
 * added while it runs, even from inside a running task, are only queued and run later by that loop
 * instead of nesting. Delayed tasks are wrapped so they sleep until their time once they reach the
 * front.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously before returning, so the returned disposable has nothing left to
        // cancel; the plugin hook may wrap the task first.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. On interrupt the flag is restored,
            // the error goes to the plugin handler and the task does not run.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }

        return EmptyDisposable.INSTANCE;
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable runnable;
        public final long execTime;
        /**
         * Submission number used to order tasks that share an execTime.
         */
        public final int counter;

        public volatile boolean disposed;

        public TimedRunnable(Runnable runnable, Long execTime, int counter) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.counter = counter;
        }

        // Orders by execution time, then by submission order
        @Override
        public int compareTo(TimedRunnable that) {
            // Example: entries (time 100, counter 2), (100, 1) and (50, 3) run in the order
            // counter 3, then 1, then 2.
            int result = Long.compare(execTime, that.execTime);
            if (result == 0) {
                return Integer.compare(counter, that.counter);
            }
            return result;
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker {

        /**
         * Shared by every caller of enqueue; PriorityBlockingQueue lets add, poll and remove run
         * from different threads.
         */
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        /**
         * Counts enqueue signals not yet handled; only the caller that raises it from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Increases with each submission, keeping first-in-first-out order among equal times.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The delay becomes an absolute time in milliseconds, and the wrapper sleeps if it is
            // reached early.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // A caller that finds wip non-zero only adds its task and returns. missed is the
            // number of signals this loop has accounted for: when the queue is empty it is
            // subtracted, and a non-zero remainder means more tasks arrived, so polling resumes.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    if (disposed) {
                        // Once disposed, every queued task is discarded.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    final TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }

                    // The flag skips a task whose DisposeTask marked it after it was queued.
                    if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            }

            // A caller that did not drain gets a handle that marks its task disposed and removes
            // it from the queue.
            return Disposable.fromRunnable(new DisposeTask(timedRunnable));
        }

        @Override
        public void dispose() {
            // Only sets the flag; a running drain loop sees it on its next pass and clears the
            // queue.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class SleepingRunnable implements Runnable {
        public final Runnable runnable;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable runnable, TrampolineWorker w, long execTime) {
            this.runnable = runnable;
            this.worker = w;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked both before and after sleeping, so a worker disposed during the
            // wait skips the task.
            if (worker.disposed) {
                return;
            }

            long t = worker.now(TimeUnit.MILLISECONDS);

            // The sleep happens on the draining thread, so tasks queued behind it wait until it
            // has run.
            if (execTime > t) {
                try {
                    Thread.sleep(execTime - t);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(e);
                    return;
                }
            }

            if (!worker.disposed) {
                runnable.run();
            }
        }
    }
}
