/*
 * Declares an empty final generic class that implements GenericMarker for type T and adds no
 * members.
 */
package unnamed;

public final class GenericHolder2<T> implements GenericMarker<T> {
}
