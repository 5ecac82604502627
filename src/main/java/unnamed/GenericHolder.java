/*
 * An empty generic class whose only trait is the Marker interface.
 */
package unnamed;

public final class GenericHolder<T> implements Marker {
}
