/*
 * Declares a final class with no members; it can't be extended.
 */
package unnamed;

public final class EmptyHolder9 {}
