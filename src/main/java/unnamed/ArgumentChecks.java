package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * Static convenience methods that help a method or constructor check whether it was invoked correctly
 * (whether its preconditions were met).
 *
 * 异常构造器，导入此工具类后，可以在检测错误时快速构造异常
 */

public final class ArgumentChecks {

    /**
     * Element index rule: 0 <= index < size, so index 5 with size 5 fails.
     */
    @CanIgnoreReturnValue
    public static int requireElementIndex(int index, int size) {
        return requireElementIndexNamed(index, size, "index");
    }

    /**
     * Position index rule: 0 <= index <= size, so index 5 with size 5 passes.
     */
    @CanIgnoreReturnValue
    public static int requirePositionIndex(int index, int size) {
        return requirePositionIndexNamed(index, size, "index");
    }

    /**
     * Ensures that {@code start} and {@code end} specify a valid <i>positions</i> in an array, list or
     * other range of length {@code size}, and are in order. This method returns normally if and only if
     * {@code 0 <= start <= end <= size};
     *
     * @throws IndexOutOfBoundsException if either index is negative or is greater than {@code size},
     *                                   or if {@code end} is less than {@code start}
     */
    public static void requirePositionRange(int start, int end, int size) {
        // One combined test keeps the valid path cheap; the message is built only after a failure.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionRange(start, end, size));
        }
    }

    @CanIgnoreReturnValue
    public static int requireElementIndexNamed(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    @CanIgnoreReturnValue
    public static int requirePositionIndexNamed(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
        return index;
    }

    /**
     * The index is checked before the size, so a negative index is reported even when the size is
     * also negative.
     */
    public static String badElementIndex(int index, int size, String desc) {
        if (index < 0) {
            return iu4e281lLi.I1I("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            // A negative size with a non-negative index is a caller error, so it throws instead of
            // returning a message.
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return iu4e281lLi.I1I("%s (%s) must be less than size (%s)", desc, index, size);
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return iu4e281lLi.I1I("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return iu4e281lLi.I1I("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * The start is checked first, then the end, then their order. For start 7, end 3, size 5, only
     * the start is reported.
     */
    public static String badPositionRange(int start, int end, int size) {
        if (start < 0 || start > size) {
            return badPositionIndex(start, size, "start index");
        }
        if (end < 0 || end > size) {
            return badPositionIndex(end, size, "end index");
        }
        return iu4e281lLi.I1I("end index (%s) must not be less than start index (%s)", end, start);
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void requireArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null message becomes the text "null" through String.valueOf.
     */
    public static void requireArgument(boolean expression, @CheckForNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Primitive parameters avoid boxing on the passing path, because p1 is boxed only inside the
     * failure branch.
     */
    public static void requireArgument(
            boolean expression, String errorMessageTemplate, int p1) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    /**
     * Up to four values are passed to the template, and each may be null.
     */
    public static void requireArgument(
            boolean expression,
            String errorMessageTemplate,
            @CheckForNull Object p1,
            @CheckForNull Object p2,
            @CheckForNull Object p3,
            @CheckForNull Object p4) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2, p3, p4));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    @CanIgnoreReturnValue
    public static <T> T requireNonNull(@CheckForNull T reference) {
        // The reference is returned so the check can wrap an assignment.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void requireArgument(
            boolean expression, String errorMessageTemplate, @CheckForNull Object p1) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    public static void requireArgument(
            boolean expression,
            String errorMessageTemplate,
            @CheckForNull Object p1,
            @CheckForNull Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void requireState(boolean expression) {
        // Use for the caller's own state; argument checks throw IllegalArgumentException instead.
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void requireState(boolean expression, @CheckForNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * The int, long and Object overloads differ only in how p1 is passed; all throw
     * IllegalStateException.
     */
    public static void requireState(boolean expression, String errorMessageTemplate, int p1) {
        if (!expression) {
            throw new IllegalStateException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    public static void requireState(
            boolean expression, String errorMessageTemplate, @CheckForNull Object p1) {
        if (!expression) {
            throw new IllegalStateException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    public static void requireState(
            boolean expression, String errorMessageTemplate, @CheckForNull Object p1, @CheckForNull Object p2) {
        if (!expression) {
            throw new IllegalStateException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2));
        }
    }

    public static void requireState(
            boolean expression, String errorMessageTemplate, long p1) {
        if (!expression) {
            throw new IllegalStateException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    public static void requireArgument(
            boolean expression, String errorMessageTemplate, long p1) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1));
        }
    }

    /**
     * A long and an Object can be mixed without boxing the long until failure.
     */
    public static void requireArgument(
            boolean expression, String errorMessageTemplate, long p1, @CheckForNull Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2));
        }
    }

    public static void requireArgument(
            boolean expression, String errorMessageTemplate, int p1, int p2) {
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference            an object reference
     * @param errorMessageTemplate the exception message should the check fail, converted to a string
     *                             using {@link String#valueOf(Object)}.
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    @CanIgnoreReturnValue
    public static <T> T requireNonNullWithMessage(@CheckForNull T reference, @CheckForNull Object errorMessageTemplate) {
        // A null message becomes the text "null", the same as in requireArgument.
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessageTemplate));
        }
        return reference;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param p1         the first argument to be substituted into the message template.
     * @param p2         the second argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void requireArgument(
            boolean expression, String errorMessageTemplate, long p1, long p2) {
        // Both longs are boxed only when the check fails.
        if (!expression) {
            throw new IllegalArgumentException(iu4e281lLi.I1I(errorMessageTemplate, p1, p2));
        }
    }
}
