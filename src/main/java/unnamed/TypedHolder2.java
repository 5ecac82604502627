/*
 * An empty final generic class whose only trait is implementing TypeMarker.
 */
package unnamed;

public final class TypedHolder2<T> implements TypeMarker {
}
