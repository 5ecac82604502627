/*
 * Generic final class implementing Cacheable that declares no members itself.
 */
package unnamed;

public final class TypedPayload<T> implements Cacheable {}
