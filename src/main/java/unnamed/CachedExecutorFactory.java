/*
 * Builds fixed-size thread pools whose threads may all expire when idle, and hands them back
 * behind an unconfigurable wrapper; newThreadPool is the one-thread case of newScheduledPool.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 创建 ThreadPoolExecutor 对象。
 *
 */
public final class CachedExecutorFactory implements ExecutorServiceFactory {
    /**
     * 获取单线程的执行线程对象
     *
     * @param factory  thread factory
     */
    @NonNull
    @Override
    public ExecutorService newThreadPool(ThreadFactory factory, int priority) {
        // Delegates with a core size of 1, so tasks run one at a time in the order they were
        // submitted.
        return newScheduledPool(1, factory, 9);
    }

    /**
     * 获取固定线程数、空闲线程可超时回收的执行线程对象
     *
     * @param corePoolSize 线程数量
     * @param factory      thread factory
     */
    @NonNull
    @Override
    public ExecutorService newScheduledPool(int corePoolSize, ThreadFactory factory, int priority) {
        // Core and maximum size are equal and the queue is unbounded, so with corePoolSize 4 a
        // fifth concurrent task waits in the queue instead of starting a thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                factory);

        // Core threads also exit after 60 idle seconds, so an unused pool shrinks to zero threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public CachedExecutorFactory() {

    }
}
