/*
 * Walks a long array in order, handing out each element once through nextLong.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ULongIterator extends LongIteratorBase {
    public final long[] array;
    public int index;

    public ULongIterator(final long[] array) {
        super();
        NullChecks.checkParameterNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext(){
        return this.index < array.length;
    }

    @Override
    public long nextLong() {
        try {
            return array[index++];
        } catch (final ArrayIndexOutOfBoundsException e) {
            // index++ has already run before the bounds check fails, so stepping back keeps index
            // at the array length and hasNext false.
            --index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
