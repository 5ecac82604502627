/*
 * Marker implementation, generic over T, with no members of its own.
 */
package unnamed;

public final class TypedMarker2<T> implements Marker {

}
