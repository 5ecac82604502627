package unnamed;

/**
 * Declares no members and no supertype, and holds no state at all.
 */
public final class EmptyHolderOne
{}
