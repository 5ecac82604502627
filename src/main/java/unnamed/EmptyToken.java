package unnamed;

/**
 * Declares no members and serves only as a type.
 * Being final, it cannot be extended; instances carry no state.
 */
public final class EmptyToken {}
