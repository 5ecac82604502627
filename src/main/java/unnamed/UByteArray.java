/*
 * Presents a byte array as a read-only collection of unsigned bytes. size is the array length, and
 * iteration goes through UByteIterator, which walks positions from 0 and boxes each byte; removal
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UByteArray extends AbstractCollection<UByte> implements ReadOnlyMarker {

    /**
     * The array passed in is stored as is, so later writes to it show through size and iteration.
     */
    public final byte[] storage;

    public UByteArray(byte[] storage) {
        this.storage = storage;
    }

    @Override
    public int size() {
        return storage.length;
    }

    @Override
    public Iterator<UByte> iterator() {
        return iteratorOf(storage);
    }

    public static Iterator<UByte> iteratorOf(byte[] array) {
        return new UByteIterator(array);
    }

    /** Read-only iterator that hands out each byte of the array as an unsigned byte. */
    public static final class UByteIterator implements Iterator, ReadOnlyMarker {
        public int position;
        public final byte[] array;

        public UByteIterator(byte[] array) {
            ParameterChecks.checkParameterNotNull(array, "array");
            this.array = array;
        }

        /**
         * For a two-byte array, calls return index 0 and then 1 and leave position at 2; a third
         * call throws NoSuchElementException with the message "2".
         */
        public byte nextUByte() {
            int position = this.position;
            byte[] array = this.array;
            if (position >= array.length) {
                throw new NoSuchElementException(String.valueOf(this.position));
            }
            this.position = position + 1;
            return UByte.of(array[position]);
        }

        @Override
        public boolean hasNext() {
            return position < array.length;
        }

        /**
         * Boxes the value from nextUByte, so next also throws once hasNext is false.
         */
        @Override
        public Object next() {
            return UByte.box(nextUByte());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
