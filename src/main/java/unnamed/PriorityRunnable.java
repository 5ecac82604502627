package unnamed;

/**
 * Runnable which will have the specified priority.
 */
public final class PriorityRunnable implements Runnable {
  public final Runnable runnable;
  public final int priority;

  /**
   * Creates a new PriorityRunnable.
   *
   * @param runnable The runnable to wrap.
   * @param priority The thread priority
   */
  public PriorityRunnable(Runnable runnable, int priority) {
    this.runnable = runnable;
    this.priority = priority;
  }

  @Override
  public final void run() {
    // The priority is set on the running thread before the work and is not reset afterwards.
    android.os.Process.setThreadPriority(priority);
    runnable.run();
  }
}
