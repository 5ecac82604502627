/*
 * Null checks, comparisons and exception helpers in the style of Kotlin's runtime checks. Each
 * check method throws only when its argument is null, and does so through a throw helper that
 * builds the exception, passes it to trimOwnStackTrace so this class's frames are dropped, and
 * then throws it. Messages either name the expression, come verbatim from the caller, or are built
 * by parameterNullMessage from the calling method found on the current thread's stack.
 */
package unnamed;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class Intrinsics {

    public static class Marker {
    }

    /**
     * Throws a NullPointerException with no message via throwNpe, and returns normally for any
     * non-null value.
     */
    public static void checkNotNull(Object object) {
        if (object == null) {
            throwNpe();
        }
    }

    /**
     * Unlike checkNotNullOrThrow, this builds the message itself by appending " must not be null"
     * to the expression text, so "view" gives "view must not be null".
     */
    public static void checkNotNullNpe(Object object, String expression) {
        if (object == null) {
            NullPointerException nullPointerException = new NullPointerException(expression + " must not be null");
            trimOwnStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNullOrThrow(Object object, String message) {
        if (object == null) {
            throwNpeMessage(message);
        }
    }

    /**
     * The message names the calling method and parameter via parameterNullMessage, but the type is
     * NullPointerException; checkParameterNotNull throws IllegalArgumentException with the same
     * message.
     */
    public static void checkNotNullParam(Object object, String paramName) {
        if (object == null) {
            throwNpeWithMessage(paramName);
        }
    }

    /**
     * Uses the same message format as checkNotNullNpe but throws IllegalStateException.
     */
    public static void checkNotNullState(Object object, String expression) {
        if (object == null) {
            IllegalStateException illegalStateException = new IllegalStateException(expression + " must not be null");
            trimOwnStackTrace(illegalStateException);
            throw illegalStateException;
        }
    }

    /**
     * Returns exactly -1, 0 or 1 rather than a difference, so it cannot overflow:
     * compareInts(Integer.MIN_VALUE, 1) is -1.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    /**
     * A null value is appended as "null" by string concatenation.
     */
    public static String concatStrings(String prefix, Object value) {
        return prefix + value;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first argument's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkParameterNotNull(Object object, String paramName) {
        if (object == null) {
            throwIllegalArgument(paramName);
        }
    }

    public static <T extends Throwable> T trimOwnStackTrace(T e) {
        return trimStackTrace(e, Intrinsics.class.getName());
    }

    /**
     * Drops every stack frame up to and including the last frame of the given class.
     */
    public static <T extends Throwable> T trimStackTrace(T t, String className) {
        // Scans the whole trace and keeps the index of the last matching frame, so nested calls
        // within the class are all cut. With no match, lastIndex stays -1 and the copy starts at
        // 0, leaving the trace unchanged. For frames [Intrinsics.throwNpe,
        // Intrinsics.checkNotNull, Caller.run] the result is [Caller.run].
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return t;
    }

    public static String parameterNullMessage(String paramName) {
        // The first loop skips frames until the first frame of this class, including the
        // Thread.getStackTrace frame above it. The second loop skips past the whole run of this
        // class's frames, so stackTrace[i] is the method that called into Intrinsics, the one
        // whose parameter was null.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = Intrinsics.class.getName();
        int i = 0;
        while (!stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        while (stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        StackTraceElement stackTraceElement = stackTrace[i];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramName;
    }

    public static void throwIllegalArgument(String paramName) {
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(parameterNullMessage(paramName));
        trimOwnStackTrace(illegalArgumentException);
        throw illegalArgumentException;
    }

    public static void throwNpe() {
        NullPointerException nullPointerException = new NullPointerException();
        trimOwnStackTrace(nullPointerException);
        throw nullPointerException;
    }

    public static void throwReifiedOnly() {
        throwUnsupported("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Both arguments are ignored and the call always throws.
     */
    public static void reifiedCheck(int kind, String typeName) {
        throwReifiedOnly();
    }

    public static void reifiedCheckInline() {
        throwReifiedOnly();
    }

    public static void throwKotlinNpe() {
        KotlinNullPointerException kotlinNullPointerException = new KotlinNullPointerException();
        trimOwnStackTrace(kotlinNullPointerException);
        throw kotlinNullPointerException;
    }

    /**
     * For example, throwLateinit("adapter") fails with "lateinit property adapter has not been
     * initialized".
     */
    public static void throwLateinit(String propertyName) {
        throwUninitialized("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwNpeMessage(String message) {
        NullPointerException nullPointerException = new NullPointerException(message);
        trimOwnStackTrace(nullPointerException);
        throw nullPointerException;
    }

    public static void throwNpeWithMessage(String paramName) {
        NullPointerException nullPointerException = new NullPointerException(parameterNullMessage(paramName));
        trimOwnStackTrace(nullPointerException);
        throw nullPointerException;
    }

    public static void throwUninitialized(String message) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(message);
        trimOwnStackTrace(uninitializedPropertyAccessException);
        throw uninitializedPropertyAccessException;
    }

    public static void throwUnsupported(String message) {
        // Thrown without trimOwnStackTrace, unlike the other throw helpers, so the Intrinsics
        // frames stay in the trace.
        throw new UnsupportedOperationException(message);
    }
}
