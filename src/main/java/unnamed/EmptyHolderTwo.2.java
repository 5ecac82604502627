package unnamed;

/**
 * Has no fields, methods or supertype, so instances carry no state.
 */
public final class EmptyHolderTwo
{}
