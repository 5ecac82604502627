package unnamed;

/**
 * Declares no members; usable only as a type.
 * It has no supertype and holds no state at all.
 */
public final class EmptyHolderOne {
}
