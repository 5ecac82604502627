package unnamed;

import javax.annotation.CheckForNull;

/**
 * Table sizing and hash smearing helpers.
 */
public final class HashingUtil {

  /**
   * Returns a power of two, at least 2, that holds requiredInsertions within loadFactor. For 12
   * insertions at 0.75: highestOneBit gives 8, 8 × 0.75 = 6 < 12, so the result is 16.
   */
  public static int tableSize(int requiredInsertions, double loadFactor) {
    int maxEntries = Math.max(requiredInsertions, 2);
    int tableSize = Integer.highestOneBit(maxEntries);

    // Double the table when the load factor would be exceeded; on overflow use 1 << 30.
    if (maxEntries > (int) (loadFactor * tableSize)) {
      tableSize <<= 1;
      // Doubling 1 << 30 overflows to a negative number, so the size is capped at 1 << 30.
      return (tableSize > 0) ? tableSize : (1 << 30);
    }
    return tableSize;
  }

  /**
   * Spreads the bits of a hash code.
   */
  public static int smearHash(int hashCode) {
    // The multiplications wrap in int arithmetic; only the resulting bits are used.
    hashCode *= 0xcc9e2d51;
    return Integer.rotateLeft(hashCode, 15) * 0x1b873593;
  }

  /**
   * Returns whether a table of the given capacity is too full for the given size and load factor.
   */
  public static boolean needsResize(int size, int capacity, double loadFactor) {
    // Never asks to grow a table that is already at 1 << 30, however full it is.
    return size > (capacity * loadFactor) && capacity < (1 << 30);
  }

        /**
         * Returns a smeared hash code for {@code object}, treating {@code null} as 0.
         */
        public static int hash(@CheckForNull Object object) {
          // Null hashes the same as a hash code of 0.
          return smearHash((object == null) ? 0 : object.hashCode());
        }
}
