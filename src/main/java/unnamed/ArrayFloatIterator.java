/*
 * Iterates a float array in order, advancing a public cursor that hasNext compares against the
 * array length.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ArrayFloatIterator extends AbstractFloatIterator {

    public int index;

    public final float[] array;

    public ArrayFloatIterator(float[] array) {
        this.array = array;
    }

    @Override
    public float nextFloat() {
        try {
            float[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so a failed call leaves index at the array length rather than
            // past it.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
