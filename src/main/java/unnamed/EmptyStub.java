package unnamed;

public final class EmptyStub {
}
