/*
 * Resumes a dispatched coroutine task through its dispatcher, through the thread-local unconfined
 * event loop or directly. dispatch picks the path from the requested mode. Mode 4 resumes directly
 * with the coroutine's thread context installed. If the requested mode and the task's own mode
 * agree on being dispatched, the task goes to the dispatcher when it needs dispatching and to the
 * event loop otherwise. Every other case resumes directly. resumeWithResult turns the task's state
 * into a Result and resumes the continuation with it.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class DispatchedKt {
    public static final <T> void dispatch(DispatchedTask<? super T> dispatchedTask, int i) {
        TaskContinuation<? super T> delegate = dispatchedTask.getDelegate();
        boolean z = false;
        // For mode 4, z becomes true, so resumeWithResult casts the delegate to
        // DispatchedContinuation; in that mode the delegate must be one.
        if (!(i == 4)) {
            // Both modes must be dispatched (1 or 2) or both not. For example, i=1 with resumeMode
            // 2 passes, while i=0 with resumeMode 1 falls through to a direct resume with z=false.
            if (delegate instanceof DispatchedContinuation && isDispatchedMode(i) == isDispatchedMode(dispatchedTask.resumeMode)) {
                CoroutineDispatcher coroutinedispatcher = ((DispatchedContinuation) delegate).dispatcher;
                CoroutineContext context = delegate.getContext();
                if (coroutinedispatcher.isDispatchNeeded(context)) {
                    coroutinedispatcher.dispatch(context, dispatchedTask);
                    return;
                } else {
                    runUnconfinedEventLoop(dispatchedTask);
                    return;
                }
            }
        } else {
            z = true;
        }
        resumeWithResult(dispatchedTask, delegate, z);
    }

    /**
     * Modes 1 and 2 count as dispatched; mode 2 is also the only cancellable one.
     */
    public static final boolean isDispatchedMode(int i) {
        if (i != 1) {
            return i == 2;
        }
        return true;
    }

    public static final boolean isCancellableMode(int i) {
        return i == 2;
    }

    public static final void runUnconfinedEventLoop(DispatchedTask<?> dispatchedTask) {
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop();
        // If this thread's loop is already running unconfined work, the task is queued onto it
        // rather than resumed here.
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(dispatchedTask);
            return;
        }
        // Marks the loop as busy with unconfined work; every exit path below, including a rethrow
        // from handleFatalException, decrements the count again.
        eventLoop.incrementUseCount(true);
        try {
            resumeWithResult(dispatchedTask, dispatchedTask.getDelegate(), true);
            // Drains queued unconfined tasks, including any that the resume just queued, until
            // processUnconfinedEvent returns false.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable e) {
            try {
                dispatchedTask.handleFatalException(e, null);
            } catch (Throwable e1) {
                eventLoop.decrementUseCount(true);
                throw e1;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    public static final <T> void resumeWithResult(DispatchedTask<? super T> dispatchedTask, TaskContinuation<? super T> continuation, boolean z) {
        Object m;
        // The state is taken once, and that single value feeds both the failure check and the
        // success value.
        Object takeState = dispatchedTask.takeState();
        Throwable exceptionalResult = dispatchedTask.getExceptionalResult(takeState);
        if (exceptionalResult != null) {
            Result.Companion companion = Result.Companion;
            m = ResultKt.createFailure(exceptionalResult);
        } else {
            Result.Companion companion2 = Result.Companion;
            m = dispatchedTask.getSuccessfulResult(takeState);
        }
        Object result = Result.constructor_impl(m);
        if (z) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            Object obj = dispatchedContinuation.countOrElement;
            CoroutineContext context = dispatchedContinuation.continuation.getContext();
            // Installs the coroutine's thread context elements; oldValue is kept so they can be
            // restored after the resume.
            Object oldValue = ThreadContextKt.updateThreadContext(context, obj);
            UndoCoroutineContext undoCoroutineContext = null;
            // An undo record is created only when the context actually had thread elements to
            // swap.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undoCoroutineContext = CoroutineContextKt.updateUndispatchedCompletion(dispatchedContinuation.continuation, context, oldValue);
            }
            try {
                dispatchedContinuation.continuation.resumeWith(result);
                Unit unit = Unit.INSTANCE;
                return;
            } finally {
                // Restores the context when there is no undo record or it is still valid;
                // otherwise the restore is left to that record.
                if (undoCoroutineContext == null || undoCoroutineContext.isValid()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        }
        continuation.resumeWith(result);
    }
}
