/*
 * Shared TimeSource2 backed by System.nanoTime, which is monotonic and only meaningful as the
 * difference between two readings.
 */
package unnamed;

public final class NanoClock extends TimeSource2 {
  public static final NanoClock INSTANCE = new NanoClock();

  @Override
  public long currentNanos() {
    return System.nanoTime();
  }
}
