package unnamed;

/**
 * Declares no members; usable only as a type.
 */
public final class EmptyHolderOne {
}
