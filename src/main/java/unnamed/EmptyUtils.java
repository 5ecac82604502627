package unnamed;

/**
 * Declares no members. It serves only as a type.
 * It offers nothing to call.
 */
public final class EmptyUtils {
}
