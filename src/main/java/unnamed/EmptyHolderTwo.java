package unnamed;

/**
 * Declares no members; usable only as a type.
 * It has no supertype, so instances carry no state.
 */
public final class EmptyHolderTwo {
}
