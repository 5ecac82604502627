package unnamed;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

/**
 * Chains comparisons so that the first step with a non-zero result decides, and every later step
 * is ignored.
 */
public abstract class CompareChain
{
    /**
     * Holds a tie so far. Each compare step returns LESS, GREATER or START again by the sign of
     * its result, so the chain stays here only while every step ties.
     */
    public static final CompareChain START = new CompareChain()
    {

        @Override
        public int result()
        {
            return 0;
        }

        @Override
        public CompareChain compare(long long1, long long2)
        {
            return signToChain(Longs.compare(long1, long2));
        }

        @Override
        public CompareChain compare(int i, int j)
        {
            return signToChain(Ints.compare(i, j));
        }

        @Override
        public CompareChain compareFalseFirst(boolean flag, boolean flag1)
        {
            return signToChain(Booleans.compare(flag, flag1));
        }

        @Override
        public CompareChain compareTrueFirst(boolean flag, boolean flag1)
        {
            // The arguments are swapped, so true sorts before false.
            return signToChain(Booleans.compare(flag1, flag));
        }

        // Only the sign is kept. For example, a comparator result of -7 becomes LESS, whose
        // result() is -1.
        public CompareChain signToChain(int i)
        {
            if (i < 0)
            {
                return CompareChain.less();
            }
            if (i > 0)
            {
                return CompareChain.greater();
            } else
            {
                return CompareChain.start();
            }
        }

        @Override
        public <T> CompareChain compare(T t, T t1, Comparator<T> comparator)
        {
            return signToChain(comparator.compare(t, t1));
        }

        @Override
        public CompareChain compare(Comparable<?> comparable, Comparable<?> comparable1)
        {
            // An unchecked cast, so the two values must be comparable with each other.
            return signToChain(((Comparable) comparable).compareTo(comparable1));
        }

    };
    public static final CompareChain LESS = new FixedResult(-1);
    public static final CompareChain GREATER = new FixedResult(1);

    public CompareChain() {}

    /**
     * Both factory methods return the one shared START instance.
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

    public abstract CompareChain compare(long l, long l1);

    public abstract CompareChain compare(int i, int j);

    public abstract CompareChain compareFalseFirst(boolean flag, boolean flag1);

    public abstract CompareChain compareTrueFirst(boolean flag, boolean flag1);

    public abstract <T> CompareChain compare(T t, T t1, Comparator<T> comparator);

    public abstract CompareChain compare(Comparable<?> comparable, Comparable<?> comparable1);

    public abstract int result();

    /**
     * A decided chain returns itself from every step, so comparators passed to later steps are
     * never invoked.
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
        public CompareChain compare(long l, long l1)
        {
            return this;
        }

        @Override
        public CompareChain compare(int i, int j)
        {
            return this;
        }

        @Override
        public CompareChain compareFalseFirst(boolean flag, boolean flag1)
        {
            return this;
        }

        @Override
        public CompareChain compareTrueFirst(boolean flag, boolean flag1)
        {
            return this;
        }

        @Override
        public <T> CompareChain compare(T t, T t1, Comparator<T> comparator)
        {
            return this;
        }

        @Override
        public CompareChain compare(Comparable<?> comparable, Comparable<?> comparable1)
        {
            return this;
        }

        public FixedResult(int i)
        {
            super();
            value = i;
        }
    }

}
