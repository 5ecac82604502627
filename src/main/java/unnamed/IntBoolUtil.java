/*
 * Maps an int to a boolean, giving true for any nonzero value.
 */
package unnamed;

public abstract class IntBoolUtil
{
  public static boolean isNonZero(int v) {
    return v != 0;
  }
}
