/*
 * Holds two nullable values of one type that set replaces together, with null-tolerant equality
 * against androidx Pair and an XOR-based hash.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {

    @Nullable
    public T first;
    @Nullable
    public T second;

    public MutablePair() {
    }

    /**
     * Set the values for both elements in the pair at once.
     *
     * @param a first value
     * @param b second value
     */
    public void set(T a, T b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    /**
     * True for the same reference, including both null; otherwise a non-null a decides through
     * equals.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // Null elements hash as 0, so (null, x) and (x, null) share x's hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
