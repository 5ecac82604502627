/*
 * Another memberless final class, a type distinct from EmptyMarkerOne.
 */
package unnamed;

public final class EmptyMarkerTwo {}
