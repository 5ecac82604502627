/*
 * Builds a comparison from several pairs of values, where the first pair that differs decides the
 * outcome. START compares each pair with Guava's primitive helpers, a Comparator or compareTo, and
 * maps the sign to START when the pair is equal, or to LESS or GREATER otherwise. LESS and GREATER
 * are FixedResult instances that return themselves from every compare, so later pairs cannot
 * change the outcome and result() yields -1 or 1. A chain where every pair is equal ends on START
 * and yields 0.
 */
package unnamed;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public abstract class CompareChain
{
    /**
     * START holds no state, so one shared instance serves every chain; an equal pair returns START
     * again and the next compare call is still evaluated.
     */
    public static final CompareChain START = new CompareChain()
    {

        @Override
        public int result()
        {
            return 0;
        }

        @Override
        public CompareChain compare(long left, long right)
        {
            return signToChain(Longs.compare(left, right));
        }

        @Override
        public CompareChain compare(int left, int right)
        {
            return signToChain(Ints.compare(left, right));
        }

        @Override
        public CompareChain compareFalseFirst(boolean left, boolean right)
        {
            return signToChain(Booleans.compare(left, right));
        }

        @Override
        public CompareChain compareTrueFirst(boolean left, boolean right)
        {
            // The arguments are swapped so true sorts first: compareTrueFirst(true, false) calls
            // Booleans.compare(false, true), which is negative and gives LESS.
            return signToChain(Booleans.compare(right, left));
        }

        // Only the sign is kept: -7 gives LESS, 0 gives START and 12 gives GREATER, so the
        // magnitude never reaches result().
        public CompareChain signToChain(int result)
        {
            if (result < 0)
            {
                return CompareChain.less();
            }
            if (result > 0)
            {
                return CompareChain.greater();
            } else
            {
                return CompareChain.start();
            }
        }

        @Override
        public <T> CompareChain compare(T left, T right, Comparator<T> comparator)
        {
            return signToChain(comparator.compare(left, right));
        }

        @Override
        public CompareChain compare(Comparable<?> left, Comparable<?> right)
        {
            // The raw cast lets compareTo accept the other operand; left must be non-null because
            // compareTo is called on it.
            return signToChain(((Comparable) left).compareTo(right));
        }

    };
    public static final CompareChain LESS = new FixedResult(-1);
    public static final CompareChain GREATER = new FixedResult(1);

    public CompareChain() {}

    /**
     * Returns the same shared START instance as start().
     */
    public static CompareChain startChain()
    {
        return start();
    }

    public static CompareChain greater()
    {
        return GREATER;
    }

    public static CompareChain less()
    {
        return LESS;
    }

    public static CompareChain start()
    {
        return START;
    }

    public abstract CompareChain compare(long left, long right);

    public abstract CompareChain compare(int left, int right);

    public abstract CompareChain compareFalseFirst(boolean left, boolean right);

    public abstract CompareChain compareTrueFirst(boolean left, boolean right);

    public abstract <T> CompareChain compare(T left, T right, Comparator<T> comparator);

    public abstract CompareChain compare(Comparable<?> left, Comparable<?> right);

    public abstract int result();

    /**
     * Once a difference is found, every compare returns this without looking at its arguments, so
     * the stored value is what result() reports; callers still evaluate the arguments they pass
     * in.
     */
    public static final class FixedResult extends CompareChain
    {

        public final int value;

        @Override
        public int result()
        {
            return value;
        }

        @Override
        public CompareChain compare(long left, long right)
        {
            return this;
        }

        @Override
        public CompareChain compare(int left, int right)
        {
            return this;
        }

        @Override
        public CompareChain compareFalseFirst(boolean left, boolean right)
        {
            return this;
        }

        @Override
        public CompareChain compareTrueFirst(boolean left, boolean right)
        {
            return this;
        }

        @Override
        public <T> CompareChain compare(T left, T right, Comparator<T> comparator)
        {
            return this;
        }

        @Override
        public CompareChain compare(Comparable<?> left, Comparable<?> right)
        {
            return this;
        }

        public FixedResult(int result)
        {
            super();
            value = result;
        }
    }

}
