/*
 * Static helpers for equality and hashing that accept null values.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ObjectHelpers extends BaseEmptyHolder {


  public static boolean objectsEqual(@CheckForNull Object a, @CheckForNull Object b) {
    // Two nulls or the same reference give true; one null alone gives false.
    return a == b || (a != null && a.equals(b));
  }

  /** Generates a hash code for multiple values. */
  public static int hashObjects(@CheckForNull Object... objs) {
      // A null array gives 0.
      return Arrays.hashCode(objs);
  }

}
