/*
 * Declares a final class that has no fields or methods of its own.
 */
package unnamed;

public final class EmptyHolderC5 {}
