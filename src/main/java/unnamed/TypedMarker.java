/*
 * Marker interface that extends BaseMarker with a type parameter T and adds no methods.
 */
package unnamed;

public interface TypedMarker<T> extends BaseMarker {
}
