package unnamed;

/**
 * Has no members, and final prevents subclassing.
 * Instances carry no state.
 */
public final class EmptyMarker {
}
