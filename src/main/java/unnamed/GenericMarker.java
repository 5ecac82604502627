/*
 * Generic interface extending FlowCollector that declares no members of its own.
 */
package unnamed;

public interface GenericMarker<T> extends FlowCollector {
}
