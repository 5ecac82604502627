package unnamed;

/**
 * Final class with no members; only the type itself is usable.
 */
public final class PlaceholderD {
}
