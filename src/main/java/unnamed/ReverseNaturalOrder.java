/*
 * Comparator that orders comparables from largest to smallest by swapping the arguments to
 * compareTo and rejects null arguments; its reversal returns the shared natural-order instance
 * instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator<Comparable<Object>> {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
