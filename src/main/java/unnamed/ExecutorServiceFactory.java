/*
 * Abstracts the creation of plain and scheduled thread pools, so callers supply the thread factory
 * and a thread cap.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Creates ExecutorService instances.
 */
public interface ExecutorServiceFactory {
  ExecutorService newThreadPool(ThreadFactory threadFactory, int maxThreads);

  ExecutorService newScheduledPool(int corePoolSize, ThreadFactory threadFactory, int maxThreads);
}
