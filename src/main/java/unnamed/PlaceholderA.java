package unnamed;

/**
 * An empty final class; it declares no fields, methods or constructors.
 */
public final class PlaceholderA {
}
