/*
 * Runs scheduled work on cached worker threads that are reused and then evicted after an idle
 * keep-alive period. createWorker wraps a thread worker taken from the current CachedWorkerPool in
 * an EventLoopWorker. Disposing that wrapper cancels its tasks and puts the thread worker back in
 * the pool's queue with a fresh expiry time. The pool's evictor thread periodically drops expired
 * workers from the queue and from allWorkers. The pool reference starts at NONE_POOL, an already
 * shut-down sentinel, and start replaces it with a live pool only once. The static block builds
 * SHUTDOWN_WORKER and both thread factories before NONE_POOL.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that creates and caches threads on demand.
 */
public final class IoScheduler2 extends AbstractScheduler {


	public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;
	
	/**
	 * Read once at class load from the "rx2.io-keep-alive-time" system property, with a default of
	 * 60, and interpreted in TIMEOUT_UNIT, which is seconds.
	 */
	public static final long KEEP_ALIVE_SECONDS = Long.getLong("rx2.io-keep-alive-time", 60);

	/**
	 * Handed out by a disposed pool's get instead of a new worker. It is disposed in the static
	 * block before any pool exists.
	 */
	public static final ExpiringThreadWorker SHUTDOWN_WORKER;
	
	public static final CachedWorkerPool NONE_POOL;
	
	public final AtomicReference<CachedWorkerPool> pool;
	
	/** The name of the background thread priority property. */
	private static final String KEY_IO_PRIORITY = "rx2.io-priority";
	
	public static final RxThreadFactory WORKER_THREAD_FACTORY;
	
	public static final RxThreadFactory EVICTOR_THREAD_FACTORY;
	
	public final ThreadFactory threadFactory;
	
	public static final class CachedWorkerPool implements Runnable {
		public final long keepAliveTime;
		public final ConcurrentLinkedQueue<ExpiringThreadWorker> expiringWorkerQueue;
		public final CompositeDisposable allWorkers;
		public final ScheduledExecutorService evictorService;
		public final Future<?> evictorTask;
		public final ThreadFactory threadFactory;

		public CachedWorkerPool(long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
			// Stored in nanoseconds, so 60 seconds becomes 60,000,000,000. A null unit, which only
			// NONE_POOL passes, gives 0 and no evictor thread.
			this.keepAliveTime = unit != null ? unit.toNanos(keepAliveTime) : 0L;
			this.expiringWorkerQueue = new ConcurrentLinkedQueue<ExpiringThreadWorker>();
			this.allWorkers = new CompositeDisposable();
			this.threadFactory = threadFactory;

			ScheduledExecutorService evictor = null;
			Future<?> task = null;
			if (unit != null) {
				evictor = Executors.newScheduledThreadPool(1, EVICTOR_THREAD_FACTORY);
				// The first eviction runs one keep-alive after construction, and each later run
				// starts one keep-alive after the previous run finishes, on a single evictor
				// thread.
				task = evictor.scheduleWithFixedDelay(this, this.keepAliveTime, this.keepAliveTime, TimeUnit.NANOSECONDS);
			}
			evictorService = evictor;
			evictorTask = task;
		}

		@Override
		public void run() {
			evictExpiredWorkers();
		}

		/**
		 * A disposed pool returns SHUTDOWN_WORKER. Otherwise a queued worker is reused, or a new
		 * one is created and tracked in allWorkers so that shutdown reaches it.
		 */
		public ExpiringThreadWorker get() {
			if (allWorkers.isDisposed()) {
				return SHUTDOWN_WORKER;
			}
			while (!expiringWorkerQueue.isEmpty()) {
				// poll can return null when another thread drains the queue between isEmpty and
				// poll; the loop then checks the queue again.
				ExpiringThreadWorker threadWorker = expiringWorkerQueue.poll();
				if (threadWorker != null) {
					return threadWorker;
				}
			}

			// No cached worker found, so create a new one.
			ExpiringThreadWorker w = new ExpiringThreadWorker(threadFactory);
			allWorkers.add(w);
			return w;
		}

		public long now() {
			return System.nanoTime();
		}

		public void release(ExpiringThreadWorker threadWorker) {
			// Refresh expire time before putting worker back in pool
			threadWorker.setExpirationTime(now() + keepAliveTime);

			expiringWorkerQueue.offer(threadWorker);
		}

		public void evictExpiredWorkers() {
			if (!expiringWorkerQueue.isEmpty()) {
				long currentTimestamp = now();

				for (ExpiringThreadWorker threadWorker : expiringWorkerQueue) {
					if (threadWorker.getExpirationTime() <= currentTimestamp) {
						// remove returns false if get has just polled this worker for reuse; in
						// that case it stays in allWorkers.
						if (expiringWorkerQueue.remove(threadWorker)) {
							allWorkers.remove(threadWorker);
						}
					} else {
						// Queue is ordered with the worker that will expire first in the beginning, so when we
						// find a non-expired worker we can stop evicting.
						break;
					}
				}
			}
		}

		/**
		 * After allWorkers is disposed, get returns SHUTDOWN_WORKER. The evictor task is cancelled
		 * with interruption and its executor stopped.
		 */
		public void shutdown() {
			allWorkers.dispose();
			if (evictorTask != null) {
				evictorTask.cancel(true);
			}
			if (evictorService != null) {
				evictorService.shutdownNow();
			}
		}
	}
	
	public static final class EventLoopWorker extends Worker2 {
		public final CompositeDisposable tasks;
		public final CachedWorkerPool pool;
		public final ExpiringThreadWorker threadWorker;

		public final AtomicBoolean disposed = new AtomicBoolean();

		public EventLoopWorker(CachedWorkerPool pool) {
			this.pool = pool;
			this.tasks = new CompositeDisposable();
			// The thread worker is taken at construction, so each EventLoopWorker holds one pooled
			// thread until it is disposed.
			this.threadWorker = pool.get();
		}

		@Override
		public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
			if (tasks.isDisposed()) {
				// don't schedule, we are unsubscribed
				return EmptyDisposable.INSTANCE;
			}

			// Passing tasks as the parent lets tasks.dispose cancel all work scheduled through
			// this worker.
			return threadWorker.scheduleActual(action, delayTime, unit, tasks);
		}

		@Override
		public void dispose() {
			// compareAndSet makes the release happen once, even under repeated or concurrent
			// dispose calls. A second release would queue the same thread worker twice.
			if (disposed.compareAndSet(false, true)) {
				tasks.dispose();
				// return the thread worker to the pool
                pool.release(threadWorker);
			}
		}

		@Override
		public boolean isDisposed() {
			return disposed.get();
		}
	}
	
	public IoScheduler2() {
		this(WORKER_THREAD_FACTORY);
	}

	/**
	 * @param threadFactory thread factory to use for creating worker threads. Note that this takes precedence over any
	 *                      system properties for configuring new thread creation.
	 */
	public IoScheduler2(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
		this.pool = new AtomicReference<CachedWorkerPool>(NONE_POOL);
		start();
	}

	public void start() {
		CachedWorkerPool update = new CachedWorkerPool(KEEP_ALIVE_SECONDS, TIMEOUT_UNIT, threadFactory);
		// This succeeds only while pool still holds NONE_POOL. Otherwise the freshly built pool is
		// shut down, so its evictor thread does not linger.
		if (!pool.compareAndSet(NONE_POOL, update)) {
			update.shutdown();
		}
	}

	@Override
	public Worker2 createWorker() {
		// While pool still holds the shut-down NONE_POOL, the worker's get returns
		// SHUTDOWN_WORKER.
		return new EventLoopWorker(pool.get());
	}

	public static final class ExpiringThreadWorker extends NewThreadWorker {
		public long expirationTime;

		public ExpiringThreadWorker(ThreadFactory threadFactory) {
			super(threadFactory);
			this.expirationTime = 0L;
		}

		public long getExpirationTime() {
			return expirationTime;
		}

		public void setExpirationTime(long expirationTime) {
			this.expirationTime = expirationTime;
		}
	}
	
	static {
        SHUTDOWN_WORKER = new ExpiringThreadWorker(new RxThreadFactory("RxCachedThreadSchedulerShutdown"));
        SHUTDOWN_WORKER.dispose();
        

        // The priority property is clamped to 1..10, so 15 becomes 10 and 0 becomes 1, and an
        // unset property gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(KEY_IO_PRIORITY, Thread.NORM_PRIORITY)));

        WORKER_THREAD_FACTORY = new RxThreadFactory("RxCachedThreadScheduler", priority);
        
        EVICTOR_THREAD_FACTORY = new RxThreadFactory("RxCachedWorkerPoolEvictor", priority);
        
        // Built with a null unit, so it has no evictor. It is shut down at once and serves as the
        // sentinel that start compares against.
        NONE_POOL = new CachedWorkerPool(0, null, WORKER_THREAD_FACTORY);
        NONE_POOL.shutdown();
    }
}
