/*
 * Provides one shared zero-length Continuation2 array that callers can reuse.
 */
package unnamed;

public final class ArrayConstants {
    @SuppressWarnings("unchecked")
    public static final Continuation2<u4e28Lu4e28u4e28i>[] EMPTY_SLOTS = new Continuation2[0];
}
