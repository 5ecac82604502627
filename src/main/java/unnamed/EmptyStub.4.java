package unnamed;

/**
 * Declares no fields or methods, and it cannot be subclassed.
 */
public final class EmptyStub {}
