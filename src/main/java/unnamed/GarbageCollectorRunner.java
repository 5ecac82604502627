/*
 * start() sets runningFlag with getAndSet, so only one caller starts a thread while a run is under
 * way. The finally block clears the flag even when the task throws, which lets the next start()
 * succeed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the given task once at a time on a low-priority background thread.
 */
public class GarbageCollectorRunner {

  public final AtomicBoolean runningFlag = new AtomicBoolean(false);
  public final Runnable task;

  public GarbageCollectorRunner(Runnable task) {
    this.task = task;
  }

  public boolean isRunning() {
    return runningFlag.get();
  }

  public boolean start() {

    boolean oldState = runningFlag.getAndSet(true);
    if (oldState) {
      return false;
    }

    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          task.run();
        }
        finally {
          runningFlag.set(false);
        }
      }
    });

    thread.setName("GarbageCollector");
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();

    return true;
  }

}
