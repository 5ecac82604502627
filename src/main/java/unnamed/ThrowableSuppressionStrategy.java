/*
 * Abstract way to attach suppressed throwables, with a shared empty Throwable array.
 */
package unnamed;

public abstract class ThrowableSuppressionStrategy {
    public static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
