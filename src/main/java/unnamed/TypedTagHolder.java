/*
 * Declares a generic final class implementing FlowCollector with no members of its own.
 */
package unnamed;

public final class TypedTagHolder<T> implements FlowCollector {
}
