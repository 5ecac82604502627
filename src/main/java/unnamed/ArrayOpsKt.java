/*
 * Static helpers over Java arrays, each checking its non-null arguments through NullChecks and
 * then handing the work to java.util.Arrays or System.arraycopy. The *Defaults bridges replace
 * each argument whose bit is set in mask with its default, then call the matching full method.
 * Most range errors come from the JDK calls themselves; the copy*Range methods also check toIndex
 * against the array length first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ArrayOpsKt extends ShapeStub {
    /**
     * The list from ArraysCompat.asList is checked non-null before it is returned.
     */
    public static final <T> List<T> asList2(T[] array) {
        NullChecks.checkParameter(array, "<this>");
        List<T> list = ArraysCompat.asList(array);
        NullChecks.checkExpression(list, "asList(...)");
        return list;
    }

    /**
     * Fills indexes fromIndex up to but not including toIndex; Arrays.fill throws
     * IllegalArgumentException when fromIndex > toIndex and ArrayIndexOutOfBoundsException for an
     * index outside the array.
     */
    public static final <T> void fillRange(T[] array, T element, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    public static final <T> void sortArray(T[] array) {
        NullChecks.checkParameter(array, "<this>");
        // Zero or one element is already sorted, so the sort is skipped; otherwise the elements
        // must be mutually Comparable or Arrays.sort throws ClassCastException.
        if (array.length > 1) {
            Arrays.sort(array);
        }
    }

    public static final <T> void sortArrayWith(T[] array, Comparator<? super T> comparator) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(comparator, "comparator");
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
    }

    // Default-argument bridge: mask bits pick the defaults for the omitted arguments.
    public static void fillObjectsDefaults(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object marker) {
        // Bit 1 belongs to the array, which has no default; bit 2 resets fromIndex and bit 4
        // toIndex, so mask 6 on a length-5 array fills indexes 0 through 4.
        if ((mask & 2) != 0) {
            fromIndex = 0;
        }
        if ((mask & 4) != 0) {
            toIndex = array.length;
        }
        fillRange(array, element, fromIndex, toIndex);
    }

    // Default-argument bridge: mask bits pick the defaults for the omitted arguments.
    public static void fillIntsDefaults(int[] array, int element, int fromIndex, int toIndex, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromIndex = 0;
        }
        if ((mask & 4) != 0) {
            toIndex = array.length;
        }
        fillInts(array, element, fromIndex, toIndex);
    }

    public static final void fillInts(int[] array, int element, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    // Default-argument bridge: mask bits pick the defaults for the omitted arguments.
    public static Object[] copyObjectsDefaults(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        // Bit 2 resets destinationOffset, bit 4 startIndex and bit 8 endIndex; mask 14 on a
        // length-3 array copies all three elements to destination indexes 0 to 2.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = array.length;
        }
        return copyObjectsInto(array, destination, destinationOffset, startIndex, endIndex);
    }

    // Default-argument bridge: mask bits pick the defaults for the omitted arguments.
    public static byte[] copyBytesDefaults(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = array.length;
        }
        return copyBytesInto(array, destination, destinationOffset, startIndex, endIndex);
    }

    public static final <T> T[] copyObjectsInto(T[] array, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(destination, "destination");
        // Copies endIndex - startIndex elements, so startIndex 1 and endIndex 4 move three;
        // arraycopy throws IndexOutOfBoundsException when either range leaves its array or the
        // count is negative.
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static final byte[] copyBytesInto(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(destination, "destination");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static final byte[] copyBytesRange(byte[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays.copyOfRange still throws when fromIndex is negative, past the length or greater
        // than toIndex.
        RangeChecks.checkToIndex(toIndex, array.length);
        byte[] copyOfRange = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkExpression(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    public static final <T> T[] copyObjectsRange(T[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        RangeChecks.checkToIndex(toIndex, array.length);
        T[] copyOfRange = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkExpression(copyOfRange, "copyOfRange(...)");
        return copyOfRange;
    }

    public static final <T> T[] plusObjects(T[] array, T[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        // copyOf keeps the runtime component type of array and pads the tail with nulls, which
        // arraycopy then overwrites; an element not storable in that type raises
        // ArrayStoreException, and a combined length past Integer.MAX_VALUE wraps negative so
        // copyOf throws NegativeArraySizeException.
        T[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkValue(copyOf);
        return copyOf;
    }

    public static final boolean[] plusBooleans(boolean[] array, boolean[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        // [true] plus [false, true] is first padded to [true, false, false], then the tail becomes
        // [true, false, true].
        boolean[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkValue(copyOf);
        return copyOf;
    }

    public static final float[] plusFloats(float[] array, float[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        float[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkValue(copyOf);
        return copyOf;
    }

    public static final int[] plusInts(int[] array, int[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        // For [1, 2] plus [3], copyOf yields [1, 2, 0] and arraycopy writes 3 at index 2.
        int[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkValue(copyOf);
        return copyOf;
    }

    public static final long[] plusLongs(long[] array, long[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        long[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkValue(copyOf);
        return copyOf;
    }
}
