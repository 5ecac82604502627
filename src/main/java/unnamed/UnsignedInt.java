/*
 * Boxes an int whose 32 bits are read as an unsigned value. The static Impl methods work on the
 * raw int, and the instance methods delegate to them.
 */
package unnamed;

public final class UnsignedInt implements Comparable {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof UnsignedInt)) {
            return false;
        } else {
            // Equality compares the raw bits, so two boxes of -1 are equal.
            return value == ((UnsignedInt) other).unboxImpl();
        }
    }

    @Override
    public boolean equals(Object other) {
        return UnsignedInt.equalsImpl(this.data, other);
    }

    public static final UnsignedInt boxImpl(int value) {
        return new UnsignedInt(value);
    }

    public static int constructorImpl(int value) {
        return value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.data);
    }

    public final int unboxImpl() {
        return this.data;
    }

    @Override
    public String toString() {
        return toStringImpl(this.data);
    }

    public static String toStringImpl(int value) {
        // Masking into a long drops the sign, so -1 prints as 4294967295.
        return String.valueOf(value & 0xffffffffL);
    }

    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    @Override  // java.lang.Comparable
    public int compareTo(Object other) {
        // Casts without a check, so comparing with any object that is not an UnsignedInt throws
        // ClassCastException; the ordering comes from UnsignedComparison.compare.
        int otherValue = ((UnsignedInt) other).unboxImpl();
        return UnsignedComparison.compare(unboxImpl(), otherValue);
    }
}
