/*
 * Stores distinct non-null elements in one power-of-two array, using open addressing with linear
 * probing. Both add and remove start at the mixed hash masked to the table size. They step one
 * slot at a time, wrapping through the mask, until they reach an empty slot or an equal element.
 * Removal closes the gap by shifting later entries back, so an empty slot ends every probe run.
 * resize doubles the table once size reaches threshold.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.Pow2;

/**
 * A hash based set implementation that uses open addressing with linear probing.
 */
public final class OpenHashSet<T> {

    public final float loadFactor;

    public int size;

    public int mask;

    public int threshold;

    public T[] table;

    public OpenHashSet() {
        this(16, 0.75f);
    }

    @SuppressWarnings("unchecked")
    public OpenHashSet(int expectedCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // For example, a capacity of 10 rounds up to 16, which gives mask 15 and, at load factor
        // 0.75, threshold 12.
        int c = Pow2.roundToPowerOfTwo(expectedCapacity);
        this.mask = c - 1;
        this.threshold = (int) (c * loadFactor);
        Object[] o = new Object[c];
        this.table = (T[]) o;
    }

    public boolean add(T o) {
        final T[] a = table;
        int m = mask;

        // Calling hashCode on a null element throws, so null cannot be stored.
        int pos = hash(o.hashCode()) & m;

        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(o)) {
                return false;
            }

            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(o)) {
                    return false;
                }
            }
        }

        a[pos] = o;

        // The table grows after the insert: with 16 slots, the twelfth add doubles it to 32.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }

    public boolean remove(T o) {
        final T[] a = table;
        int m = mask;

        int pos = hash(o.hashCode()) & m;

        T curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(o)) {
            return backShiftDelete(pos, a, m);
        }

        for (;;) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(o)) {
                return backShiftDelete(pos, a, m);
            }
        }
    }

    public boolean backShiftDelete(int pos, T[] a, int m) {
        size--;
        for(;;) {
            int posNext = (pos + 1) & m;
            for(;;) {
                T curr = a[posNext];
                if (curr == null) {
                    a[pos] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & m;
                // Moves the later entry back into the hole unless its home slot lies cyclically
                // within (pos, posNext], where it must stay to remain reachable. For example, with
                // pos 3 and posNext 5, an entry whose home slot is 4 stays and one whose home slot
                // is 2 moves.
                if (pos <= posNext ? pos >= slot || slot > posNext  : pos >= slot && slot > posNext) {
                    a[pos] = curr;
                    pos = posNext;
                    break;
                }
                posNext = (posNext + 1) & m;
            }
        }
    }

    public void resize() {
        T[] a = table;
        int n = a.length;
        int newCapacity = n << 1;
        int m = newCapacity - 1;
        @SuppressWarnings("unchecked")
        T[] b = (T[])new Object[newCapacity];
        // Walks the old array downward and reinserts exactly size elements, stopping once every
        // stored element has been placed.
        for (int j = size; j-- != 0;) {
            while (a[--n] == null)
                ; // skip null entries
            int pos = hash(a[n].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[n];
        }

        this.mask = m;
        this.threshold = (int) (newCapacity * loadFactor);
        this.table = b;
    }

    public static int hash(int x) {
        // Multiplies by a fixed constant and XORs the high 16 bits into the low ones, so the
        // masked low bits depend on the whole hash code.
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public Object[] getTable() {
        return table;
    }

    public int getSize() {
        return size;
    }
}
