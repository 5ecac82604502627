/*
 * Attaches one throwable to another's suppressed list through Throwable.addSuppressed.
 */
package unnamed;

public final class ThrowableSuppressor extends ThrowableSuppressionStrategy {

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
