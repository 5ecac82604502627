/*
 * A coroutine context element that passes a coroutine's exception to the thread's
 * uncaught-exception pre-handler, and only on Android API levels 26 and 27. The static getter for
 * that handler is found by reflection on the first call and cached in _preHandler. If the getter
 * is missing, or returns something that is not an UncaughtExceptionHandler, the exception is
 * dropped here.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {

    // holds this object until the pre-handler lookup has been done
    private volatile Object _preHandler = this;

    public ThreadExceptionHandler() {
        super(CoroutineErrorHandler.KEY);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        // forward to the thread's uncaught-exception pre-handler on API 26 and 27 only
        if (26 <= sdk && sdk < 28) {
            Object invokeRet;
            Method preHandlerMethod = getPreHandlerMethod();
            if (preHandlerMethod != null) {
                // invoke(null) only works for a static method, which getPreHandlerMethod makes
                // sure of. Reflection exceptions are passed on to the caller.
                invokeRet = preHandlerMethod.invoke(null);
            } else {
                invokeRet = null;
            }

            Thread.UncaughtExceptionHandler preHandler = invokeRet instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invokeRet : null;
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    public final Method getPreHandlerMethod() {
        Object obj = this._preHandler;
        // Any value other than this, including a cached null, means the lookup already ran, so a
        // missing method is never searched for again.
        if (obj != this) {
            return (Method) obj;
        }
        Method declaredMethod;
        try {
            declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            boolean z = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers());
            if (!z) {
                declaredMethod = null;
            }
        } catch (Throwable unused) {
            declaredMethod = null;
        }
        // The volatile write makes the result visible to other threads. Threads racing here may
        // each do the lookup, but they store the same outcome.
        this._preHandler = declaredMethod;
        return declaredMethod;
    }
}
