/*
 * Returns its argument unchanged, which may be null, as the same type.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class NullableHelper {

  public static <T> T passThrough(@CheckForNull T args) {
    return args;
  }
}
