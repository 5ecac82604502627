/*
 * Walks an int array as unsigned ints: unsignedIteratorOf wraps the array in UIntArrayIterator,
 * whose next boxes the value from nextUInt, and whose remove always fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UIntArrayCollection {

    public final static class UIntArrayIterator implements Iterator, Disposable3 {
        public final int[] array;
        public int index;

        public UIntArrayIterator(final int[] array) {
            NullChecks.checkParameterNotNull(array, "array");
            this.array = array;
        }

        public int nextUInt() {
            // Past the end, index stays at the array length and the exception message is that
            // index, so every later call fails the same way.
            if (index >= array .length) {
                throw new NoSuchElementException(String.valueOf(index));
            }

            return UnsignedInt.constructorImpl(array[index++]);
        }

        @Override
        public boolean hasNext() {
            return index < array .length;
        }

        @Override
        public Object next() {
            return UnsignedInt.boxImpl(nextUInt());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public static Iterator<UnsignedInt> unsignedIteratorOf(int[] array) {
        return new UIntArrayIterator(array);
    }

}
