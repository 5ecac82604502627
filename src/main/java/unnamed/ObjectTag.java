package unnamed;

/**
 * Tag over Object that declares no members of its own.
 */
public final class ObjectTag implements Tag<Object> {
}
