/*
 * Final class declaring no constants, fields or methods.
 */
package unnamed;

public final class UnusedConstants {
}
