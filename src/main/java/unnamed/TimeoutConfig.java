/*
 * Supplies the timeout for this IndexedItem subtype from a shared static field.
 */
package unnamed;

public class TimeoutConfig extends IndexedItem {
    /**
     * Public, static and not final, so changing it alters the timeout for every instance at once.
     */
    public static long DEFAULT_TIMEOUT_MS = 5000;

    @Override
    public long getTimeoutMillis() {
        return DEFAULT_TIMEOUT_MS;
    }
}
