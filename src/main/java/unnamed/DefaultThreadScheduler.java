/*
 * RxJava Scheduler whose workers are each a NewThreadWorker built from the given ThreadFactory.
 * The no-argument constructor uses a shared factory named RxNewThreadScheduler.
 */
package unnamed;

import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.ThreadFactory;

public final class DefaultThreadScheduler extends Scheduler {
  public static final RxThreadFactory defaultThreadFactory;
  public final ThreadFactory threadFactory;

  public DefaultThreadScheduler() {
    this(defaultThreadFactory);
  }

  static {
    // Reads the system property rx3.newthread-priority, default 5, and clamps it to 1..10; 12
    // becomes 10 and 0 becomes 1.
    int newPriority = Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue()));
    defaultThreadFactory = new RxThreadFactory("RxNewThreadScheduler", newPriority);
  }

  public DefaultThreadScheduler(ThreadFactory threadFactory) {
    this.threadFactory = threadFactory;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new NewThreadWorker(this.threadFactory);
  }
}
