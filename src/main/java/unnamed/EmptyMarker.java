package unnamed;

/**
 * Has no members, and final prevents subclassing.
 */
public final class EmptyMarker {
}
