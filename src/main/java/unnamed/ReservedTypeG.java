/*
 * Empty final class with no members that only declares a type.
 */
package unnamed;

public final class ReservedTypeG {}
