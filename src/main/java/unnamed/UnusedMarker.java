package unnamed;

public final class UnusedMarker {
}
