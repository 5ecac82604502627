package unnamed;

/**
 * Has no members and is final, so it cannot be extended.
 * Instances carry no state or behaviour.
 */
public final class PlaceholderHolder {}
