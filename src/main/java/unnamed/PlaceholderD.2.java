package unnamed;

/**
 * Empty final class; it has no members.
 */
public final class PlaceholderD {
}
