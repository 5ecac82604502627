/*
 * Abstract base whose subclasses create a Session from two ints, a string and a flag, with a
 * static check for a non-null cached value.
 */
package unnamed;

public abstract class AbstractSessionFactory extends SpanStyles {
    public abstract Session createSession(int i10, int i11, String str, boolean z10);

    public static boolean hasCachedValue(Element element) {
        // A null element fails instanceof, so it yields false.
        if (!(element instanceof CachedElement)) {
            return false;
        }
        if (((CachedElement) element).getCachedValue() != null) {
            return true;
        }
        return false;
    }

    protected AbstractSessionFactory() {
        super(null, 0);
    }
}
