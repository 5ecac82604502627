package unnamed;

/**
 * EMPTY PLACEHOLDER CLASS
 */
public final class PlaceholderClass {
}
