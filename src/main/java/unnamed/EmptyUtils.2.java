package unnamed;

/**
 * Declares no members, so it offers nothing to call.
 */
public final class EmptyUtils {
}
