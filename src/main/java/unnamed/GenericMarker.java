package unnamed;

public final class GenericMarker<T> implements FlowCollector {
}
