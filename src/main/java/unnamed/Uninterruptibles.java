package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Utilities for treating interruptible operations as uninterruptible.
 */
public final class Uninterruptibles {
  /**
   * Invokes {@code future.}{@link Future#get() get()} uninterruptibly.
   *
   * @throws ExecutionException if the computation threw an exception
   */
  @CanIgnoreReturnValue
  public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
    boolean interrupted = false;
    try {
      // Each interruption is noted and get() is retried until the future completes or throws.
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      // The interrupt flag is restored so callers can still observe the interruption.
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
