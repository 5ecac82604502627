/*
 * Final class with no members, usable only as a type marker.
 */
package unnamed;

public final class EmptyMarker11 {
}
