/*
 * Empty generic class that only implements Marker and has no state or behavior.
 */
package unnamed;

public final class GenericPlaceholder<T> implements Marker {
}
