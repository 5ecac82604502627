package unnamed;

/**
 * Has no members and is final, so it cannot be extended.
 * Declares no members, so instances carry no state.
 */
public final class EmptyTag {}
