/*
 * Runs work on a set of computation workers handed out round-robin. The scheduler keeps its
 * current WorkerPool in an atomic reference that starts as the shared empty pool NONE and is
 * swapped for a real pool in start(). Direct scheduling calls take the next pooled worker and
 * forward to it. createWorker wraps one in a PoolWorker that records its own tasks, so disposing
 * it disposes only those. While the reference holds NONE, getWorker returns the already-disposed
 * SHUTDOWN_WORKER.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ComputationScheduler extends AbstractScheduler {
    private static final String KEY_COMPUTATION_THREADS = "rx2.computation-threads";
    private static final String KEY_COMPUTATION_PRIORITY = "rx2.computation-priority";
    static final String THREAD_NAME_PREFIX = "RxComputationThreadPool";
    /**
     * Pool size is the CPU count unless the rx2.computation-threads property asks for fewer. With
     * 8 processors, a value of 4 gives 4, while 0, unset or 16 give 8.
     */
    public static final int POOL_SIZE = cpuThreads(Runtime.getRuntime().availableProcessors(), Integer.getInteger(KEY_COMPUTATION_THREADS, 0).intValue());
    public static final ComputationWorker SHUTDOWN_WORKER = new ComputationWorker(new RxThreadFactory("RxComputationShutdown"));
    public static final RxThreadFactory THREAD_FACTORY;
    public static final WorkerPool NONE;
    public final ThreadFactory threadFactory;
    public final AtomicReference<WorkerPool> pool;

    public static int cpuThreads(int count, int maxThreads) {
        return (maxThreads <= 0 || maxThreads > count) ? count : maxThreads;
    }

    static {
        // The fallback worker is disposed before any use, so work sent to a pool of size 0 lands
        // on an already-disposed worker.
        SHUTDOWN_WORKER.dispose();
        // Priority comes from rx2.computation-priority, defaults to 5 and is clamped into 1..10,
        // so 20 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger(KEY_COMPUTATION_PRIORITY, 5).intValue()));
        THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority, true);
        // NONE has no workers, so its shutdown loop does nothing and its getWorker always returns
        // SHUTDOWN_WORKER.
        NONE = new WorkerPool(0, THREAD_FACTORY);
        NONE.shutdown();
    }

    public ComputationScheduler() {
        this(THREAD_FACTORY);
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // The pool must start as NONE, because start() installs a new pool only when it finds
        // exactly NONE there.
        this.pool = new AtomicReference<>(NONE);
        start();
    }

    public void start() {
        WorkerPool next = new WorkerPool(POOL_SIZE, this.threadFactory);
        // The new pool's workers already exist before the swap, so when the reference no longer
        // holds NONE the unused pool is shut down to dispose them.
        if (!this.pool.compareAndSet(NONE, next)) {
            next.shutdown();
        }
    }

    @Override
    public AbstractScheduler.Worker2 createWorker() {
        // Each call takes the next worker in turn, so once more Worker2 instances exist than the
        // pool size, several share one underlying worker.
        return new PoolWorker(this.pool.get().getWorker());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // Direct calls skip PoolWorker tracking, and the returned Disposable comes straight from
        // the pooled worker.
        ComputationWorker worker = this.pool.get().getWorker();
        return worker.l丨Li1LL(run, delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        ComputationWorker worker = this.pool.get().getWorker();
        return worker.iI丨LLL1(run, initialDelay, period, unit);
    }

    public static final class WorkerPool {
        public final ComputationWorker[] workers;
        public final int poolSize;
        /**
         * Counts handed-out workers and advances by one on each getWorker call.
         */
        public long roundRobin;

        public WorkerPool(int maxThreads, ThreadFactory threadFactory) {
            this.poolSize = maxThreads;
            this.workers = new ComputationWorker[maxThreads];
            for (int i = 0; i < maxThreads; i++) {
                this.workers[i] = new ComputationWorker(threadFactory);
            }
        }

        public ComputationWorker getWorker() {
            int i = this.poolSize;
            if (i == 0) {
                return ComputationScheduler.SHUTDOWN_WORKER;
            }
            ComputationWorker[] pooled = this.workers;
            long count = this.roundRobin;
            this.roundRobin = 1 + count;
            // With 4 workers and roundRobin at 5, index 5 % 4 = 1 is returned and the counter
            // becomes 6.
            return pooled[(int) (count % i)];
        }

        public void shutdown() {
            for (ComputationWorker w : this.workers) {
                w.dispose();
            }
        }
    }

    public static final class PoolWorker extends AbstractScheduler.Worker2 {
        /**
         * Contains both tasks and timedTasks, so a single dispose call reaches both.
         */
        public final DisposableList allTasks;
        public volatile boolean disposed;
        public final ComputationWorker parentWorker;
        public final CompositeDisposable timedTasks;
        public final DisposableList tasks;

        public PoolWorker(ComputationWorker parentWorker) {
            this.parentWorker = parentWorker;
            this.tasks = new DisposableList();
            this.timedTasks = new CompositeDisposable();
            this.allTasks = new DisposableList();
            this.allTasks.add(this.tasks);
            this.allTasks.add(this.timedTasks);
        }

        @Override
        public void dispose() {
            // Only the first call disposes; later calls see the flag and do nothing.
            if (!this.disposed) {
                this.disposed = true;
                this.allTasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public Disposable scheduleNow(Runnable run) {
            // Once disposed, new work gets EmptyDisposable.INSTANCE and never reaches the parent
            // worker.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            // Immediate tasks are registered in tasks with zero delay, while schedule() below
            // registers delayed ones in timedTasks.
            return this.parentWorker.Ilil(run, 0L, TimeUnit.MILLISECONDS, this.tasks);
        }

        @Override
        public Disposable schedule(Runnable run, long delayTime, TimeUnit unit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            return this.parentWorker.Ilil(run, delayTime, unit, this.timedTasks);
        }
    }

    /**
     * Adds nothing to its parent class beyond passing the thread factory to its constructor.
     */
    public static final class ComputationWorker extends io.reactivex.internal.schedulers.IL1Iii {
        public ComputationWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }
}
