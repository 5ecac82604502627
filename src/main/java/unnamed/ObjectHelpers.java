package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ObjectHelpers extends BaseEmptyHolder {


  public static boolean objectsEqual(@CheckForNull Object obj0, @CheckForNull Object obj1) {
    // Two nulls are equal. A null and a non-null value are not.
    return obj0 == obj1 || (obj0 != null && obj0.equals(obj1));
  }

  /** Generates a hash code for multiple values. */
  public static int hashObjects(@CheckForNull Object... objs) {
      // A null array hashes to 0.
      return Arrays.hashCode(objs);
  }

}
