package unnamed;

/**
 * Final class with no members; only the type itself is usable.
 * It holds no state and cannot be subclassed.
 */
public final class PlaceholderD {
}
