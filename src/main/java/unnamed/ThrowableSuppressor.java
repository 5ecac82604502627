package unnamed;

public final class ThrowableSuppressor extends ThrowableSuppressionStrategy {

    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        throwable.addSuppressed(throwable2);
    }
}
