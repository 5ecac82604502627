package unnamed;

/**
 * Empty final class with no fields or methods, so it carries no state or behavior.
 */
public final class ReservedHolderB {}
