/*
 * Declares a final class whose body is empty of all members.
 */
package unnamed;

public final class ReservedSizes {
}
