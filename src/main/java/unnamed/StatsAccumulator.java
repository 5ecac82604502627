/*
 * Adds double values one at a time with Welford's update, tracking count, running mean, sum of
 * squared deltas, min and max, and snapshot passes these to a Guava Stats. Each addAll overload
 * sends every element to add. After a non-finite value, the sum of squared deltas is NaN and the
 * mean is settled by mergeMean.
 */
package unnamed;

import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.util.Iterator;

public final class StatsAccumulator {

  public long count = 0;
  public double mean = 0.0;
  public double sumOfSquaresOfDeltas = 0.0;
  /**
   * Until the first value arrives, min and max stay NaN.
   */
  public double min = Double.NaN;
  public double max = Double.NaN;

  /**
   * If one mean is finite, the other, non-finite one wins, so mergeMean(5, +Inf) is +Inf. Two
   * equal infinities stay as they are, while +Inf with -Inf, or any NaN, gives NaN.
   */
  public static double mergeMean(double meanA, double meanB) {
    if (Doubles.isFinite(meanA)) {
      return meanB;
    } else if (Doubles.isFinite(meanB)) {
      return meanA;
    } else if (meanA == meanB) {
      return meanA;
    } else {
      return Double.NaN;
    }
  }

  public void addAll(Iterator<? extends Number> values) {
    while (values.hasNext()) {
      add(values.next().doubleValue());
    }
  }

  public void add(double value) {
    // The first value sets mean, min and max directly, and a non-finite first value makes the
    // spread NaN at once.
    if (count == 0) {
      count = 1;
      mean = value;
      min = value;
      max = value;
      if (!Doubles.isFinite(value)) {
        sumOfSquaresOfDeltas = Double.NaN;
      }
    } else {
      count++;
      if (Doubles.isFinite(value) && Doubles.isFinite(mean)) {
        // After the values 1 and 3 the mean is 2; adding 5 gives a delta of 3, a mean of 2 + 3/3 =
        // 3, and adds 3 * (5 - 3) = 6 to the sum of squared deltas, making it 8.
        double delta = value - mean;
        mean += delta / count;
        sumOfSquaresOfDeltas += delta * (value - mean);
      } else {
        mean = mergeMean(mean, value);
        sumOfSquaresOfDeltas = Double.NaN;
      }
      min = Math.min(min, value);
      max = Math.max(max, value);
    }
  }

  public void addAll(Iterable<? extends Number> values) {
    for (Number value : values) {
      add(value.doubleValue());
    }
  }

  public void addAll(int... values) {
    for (int value : values) {
      add(value);
    }
  }

  public void addAll(double... values) {
    for (double value : values) {
      add(value);
    }
  }

  public void addAll(long... values) {
    for (long value : values) {
      add(value);
    }
  }

  public Stats snapshot() {
    return new Stats(count, mean, sumOfSquaresOfDeltas, min, max);
  }
}
