/*
 * Rounds x away from zero to an even integer by truncating, clearing the low bit, then adding 2
 * unless that reproduced x: 3.0 gives 4, 4.0 stays 4, -2.5 gives -4.
 */
package unnamed;

public final class CeilToEvenFunction extends MathFunctions.UnaryNumericFunction {
  @Override
  public double apply(double x) {
    if (x == 0.0) {
      return 0.0;
    }
    if (x > 0.0) {
      long y = (long) x;
      // y变为偶数
      y &= ~1L;
      return y == x ? y : y + 2;
    } else {
      x = -x;
      long y = (long) x;
      y &= ~1L;
      y = (y == x ? y : y + 2);
      return -y;
    }
  }
}
