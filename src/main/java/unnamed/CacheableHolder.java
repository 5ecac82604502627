package unnamed;

/**
 * Generic Holder implementation that declares no members of its own.
 */
public final class CacheableHolder<T> implements Holder {
}
