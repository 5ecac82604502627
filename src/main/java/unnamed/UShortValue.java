/*
 * Wraps a short whose 16 bits are read as an unsigned value from 0 to 65535: ordering and text
 * mask with 0xFFFF, while equality and hashing use the raw bits. For example, short -1 prints as
 * 65535 and sorts above short 1.
 */
package unnamed;

/**
 * An unsigned 16-bit integer.
 */
public final class UShortValue implements Comparable {
    public final short value;
    public static final Companion companion = new Companion(null);

    public UShortValue(short value) {
        this.value = value;
    }

    public static UShortValue box(short value) {
        return new UShortValue(value);
    }

    public static short constructorImpl(short value) {
        return value;
    }

    @Override
    public int compareTo(Object other) {
        // A non-UShortValue argument throws ClassCastException here.
        short otherValue = ((UShortValue) other).getValue();
        return Preconditions.compare(getValue() & 0xFFFF, otherValue & 0xFFFF);
    }

    public final short getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return toUnsignedString(this.value);
    }

    public static String toUnsignedString(short value) {
        // The char mask promotes to int 65535, so -32768 becomes 32768.
        return String.valueOf(value & '\uffff');
    }

    @Override
    public int hashCode() {
        return hashShort(this.value);
    }

    public static int hashShort(short value) {
        return Short.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsFloat(this.value, other);
    }

    public static boolean equalsFloat(short value, Object other) {
        if (!(other instanceof UShortValue)) {
            return false;
        } else {
            // Equal exactly when both hold the same 16 bits.
            return value == ((UShortValue) other).getValue();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorTag tag) {
            this();
        }
    }
}
