package unnamed;

/**
 * Declares no members; final, so it cannot be subclassed.
 */
public final class Markers {

}
