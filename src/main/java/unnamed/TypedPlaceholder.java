package unnamed;

/**
 * Empty generic final class that implements TypeMarker and adds no members.
 */
public final class TypedPlaceholder<T> implements TypeMarker {
}
