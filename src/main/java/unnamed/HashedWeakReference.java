/*
 * Weak reference that records its referent's hashCode at creation, still readable after clearing;
 * null gives 0.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class HashedWeakReference<T> extends WeakReference<T> {
    public final int hash;

    public HashedWeakReference(T t, ReferenceQueue<T> referenceQueue) {
        super(t, referenceQueue);

        hash = t != null ? t.hashCode() : 0;
    }

}
