/*
 * Final class with no fields, methods or declared supertypes.
 */
package unnamed;

public final class EmptyHolderFour

{}
