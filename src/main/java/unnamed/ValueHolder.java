package unnamed;

/**
 * Extends ValueSink but adds no members; T is unused here.
 */
public interface ValueHolder<T> extends ValueSink {
}
