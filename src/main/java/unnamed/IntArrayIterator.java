/*
 * Iterates over an int array in order, starting at index 0, and reports exhaustion with
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends BaseIntIterator {
    public final int[] array;
    public int index;

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    public IntArrayIterator(int[] array) {
        super();
        ParameterChecks.checkNotNull(array, "array");
        this.array = array;
    }

    @Override
    public int nextInt() {
        try {
            int[] iArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return iArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was advanced before the failed read, so it is stepped back to keep it at
            // the array length, and the bounds message is passed on.
            this.index--;
            String message = e.getMessage();
            throw new NoSuchElementException(message);
        }
    }
}
