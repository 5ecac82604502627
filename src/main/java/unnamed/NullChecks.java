/*
 * Returns obj unchanged, or throws NullPointerException carrying message when obj is null.
 */
package unnamed;

public final class NullChecks {

  public static <T> T checkNotNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
