/*
 * Declares a mutable box for a single long value that defaults to 0.
 */
package unnamed;

public final class LongHolder {
    public long value;
}
