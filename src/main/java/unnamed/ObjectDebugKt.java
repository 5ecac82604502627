/*
 * Helpers that build short debug labels for objects and continuations from class names and
 * identity hashes.
 */
package unnamed;

import kotlin.Result;

public final class ObjectDebugKt {
    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String toDebugString(Continuation2<?> continuation2) {
        Object result;
        // Dispatching continuations use their own toString; any other is shown as its toString,
        // "@" and its identity hash.
        if (continuation2 instanceof DispatchingContinuation) {
            return continuation2.toString();
        }
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(continuation2 + "@" + identityHex(continuation2));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        // If calling toString threw, the fully qualified class name takes its place before the "@"
        // and hash.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = continuation2.getClass().getName() + "@" + identityHex(continuation2);
        }
        return (String) result;
    }

    public static final String identityHex(Object obj) {
        // Uses identityHashCode, so an overridden hashCode does not change the label.
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
