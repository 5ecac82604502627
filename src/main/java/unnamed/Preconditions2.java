/*
 * Static helpers for argument checks, plus a shared null-tolerant equality predicate.
 */
package unnamed;

import java.util.Objects;

/**
 * Static precondition helpers.
 */
public final class Preconditions2 {

    public static final class ObjectEqualsPredicate implements ThrowingBiPredicate<Object, Object> {

        @Override
        public boolean test(Object t, Object u) {
            // Objects.equals treats two nulls as equal and a single null as unequal.
            return Objects.equals(t, u);
        }
    }

    public static final ThrowingBiPredicate<Object, Object> OBJECT_EQUALS = new ObjectEqualsPredicate();

    /** @return actual */
    public static int checkPositive(int actual, String description) {
        // Zero fails too, e.g. checkPositive(0, "count") throws with the message "count > 0
        // required but it was 0".
        if (actual <= 0) {
            throw new IllegalArgumentException(description + " > 0 required but it was " + actual);
        }
        return actual;
    }
}
