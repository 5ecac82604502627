package unnamed;

/**
 * EMPTY PLACEHOLDER CLASS
 */
public final class EmptyMarker16 {
}
