package unnamed;

/**
 * Declares ValueSink but adds no members; T is unused here.
 */
public final class ValueHolder<T> implements ValueSink {
}
