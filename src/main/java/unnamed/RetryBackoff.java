/*
 * Steps through a fixed table of delays, one per nextDelay call, and stays on the last entry once
 * reached. With {100, 200, 400}, the constructor takes 100 and later calls return 200, 400, 400.
 * Each call sets a deadline that isBackingOff checks against a nanoTime-based millisecond clock.
 */
package unnamed;

public class RetryBackoff {

  public final long[] delays;

  public long fallbackDelay;

  public int index;

  public long deadlineMillis;

  public RetryBackoff(long[] delays) {
    if (delays == null || delays.length == 0) {
      throw new IllegalArgumentException();
    }
    this.delays = delays;

    // The first delay starts at construction, so isBackingOff is true right away when the first
    // entry is positive.
    nextDelay();
  }

  public long nextDelay() {
    long delay;
    if (delays == null) {
      delay = fallbackDelay;
    } else {
      delay = delays[index];

      if (index < delays.length - 1) {
        index++;
      }
    }

    deadlineMillis = nowMillis() + delay;

    return delay;
  }

  public boolean isBackingOff() {
    return nowMillis() < deadlineMillis;
  }

  public final long nowMillis() {
    return System.nanoTime() / 1000000L;
  }
}
