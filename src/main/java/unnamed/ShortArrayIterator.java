/*
 * Iterates a short array from index 0, reading the element at position and then advancing it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ShortArrayIterator extends AbstractShortIterator {
    public final short[] array;
    public int position;

    public ShortArrayIterator(short[] array) {
        super();
        NullChecks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.array.length;
    }

    @Override
    public short nextShort() {
        try {
            return this.array[this.position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The post-increment has already run when the access fails, so position is stepped
            // back to the array length and hasNext stays false.
            --this.position;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
