/*
 * Boxes a long whose ordering and text are delegated to UnsignedNumbers, while equality and
 * hashing compare the raw 64 bits. Static value-based helpers do the work and the instance methods
 * call them with the stored field.
 */
package unnamed;

public final class InlineLong implements Comparable {
    public static final Companion COMPANION = new Companion(null);
    public final long value;

    public InlineLong(long value) {
        this.value = value;
    }

    public static boolean valueEquals(long value, Object other) {
        // A null or non-InlineLong argument fails the instanceof test and yields false.
        if (!(other instanceof InlineLong)) {
            return false;
        }
        return value == ((InlineLong) other).getValue();
    }

    public static final InlineLong box(long value) {
        return new InlineLong(value);
    }

    /**
     * Returns the value unchanged; no range check is applied.
     */
    public static long construct(long value) {
        return value;
    }

    public static String valueToString(long value) {
        // Formats with radix 10 via UnsignedNumbers.
        return UnsignedNumbers.toUnsignedString(value, 10);
    }

    public static int valueHashCode(long value) {
        return Long.hashCode(value);
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException when compared with anything that is not an
        // InlineLong.
        long otherValue = ((InlineLong) other).getValue();
        return UnsignedNumbers.compareUnsigned(getValue(), otherValue);
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(value, other);
    }

    @Override
    public int hashCode() {
        return valueHashCode(value);
    }

    public final long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return valueToString(value);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
