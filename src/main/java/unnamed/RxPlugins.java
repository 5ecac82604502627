/*
 * Global hook registry: each volatile static field holds an optional handler. Each on or init
 * method reads its field once into a local, applies the handler if one is set, and otherwise
 * returns its input unchanged. Failures in a handler are rethrown through
 * ExceptionHelper.wrapOrThrow by applyFunction or applyBiFunction. The scheduler init methods also
 * require a non-null Callable and a non-null scheduler result. onError is the last stop for errors
 * no consumer could receive: it wraps unlisted types and falls back to the thread's uncaught
 * exception handler.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

/**
 * Plugin methods to override Schedulers, handle errors when no one could receive them and
 * allow interception and modification of various rx entities.
 */
public final class RxPlugins {

    /**
     * Receives errors in onError; when unset, or when it throws, errors go to the current thread's
     * uncaught exception handler.
     */
    public static volatile ThrowingConsumer<? super Throwable> errorHandler;

    /**
     * Applied to the Callable in initIoScheduler; when unset, the Callable itself is called.
     */
    public static volatile ThrowingFunction<? super Callable<AbstractScheduler>, ? extends AbstractScheduler> initIoHandler;

    public static volatile ThrowingFunction<? super Callable<AbstractScheduler>, ? extends AbstractScheduler> initSingleHandler;

    public static volatile ThrowingFunction<? super Callable<AbstractScheduler>, ? extends AbstractScheduler> initComputationHandler;

    public static volatile ThrowingFunction<? super Callable<AbstractScheduler>, ? extends AbstractScheduler> initNewThreadHandler;

    /**
     * Applied to every scheduler passed to onScheduler.
     */
    public static volatile ThrowingFunction<? super AbstractScheduler, ? extends AbstractScheduler> schedulerHandler;

    /**
     * Applied to each Runnable in onSchedule; its result is cast back to Runnable.
     */
    public static volatile ThrowingFunction<? super Runnable, ? extends Runnable> scheduleHandler;

    public static volatile ThrowingFunction<? super BaseCollection, ? extends BaseCollection> flowableAssemblyHandler;

    public static volatile ThrowingFunction<? super SingleValueSource, ? extends SingleValueSource> singleAssemblyHandler;

    public static volatile ThrowingFunction<? super FutureCompletable, ? extends FutureCompletable> completableAssemblyHandler;

    public static volatile ThrowingBiFunction<? super BaseCollection, ? super FlowSubscriber, ? extends FlowSubscriber> observableSubscribeHandler;

    public static volatile ThrowingBiFunction<? super SingleValueSource, ? super SingleValueObserver, ? extends SingleValueObserver> singleSubscribeHandler;

    public static volatile ThrowingBiFunction<? super MaybeValueSource, ? super DownstreamObserver, ? extends DownstreamObserver> maybeSubscribeHandler;

    public static volatile ThrowingBiFunction<? super FutureCompletable, ? super CompletionObserver, ? extends CompletionObserver> completableSubscribeHandler;

    /**
     * Asked by onBeforeBlocking; when unset, that method answers false.
     */
    public static volatile ThrowingBooleanSupplier onBeforeBlockingHandler;

    public static volatile ThrowingBiFunction<? super BaseBinder, ? super Subscriber, ? extends Subscriber> parallelSubscribeHandler;

    public static volatile boolean strictModeEnabled;

    /**
     * Goes straight to the thread's uncaught exception handler, skipping errorHandler; the JVM
     * falls back to the thread group when the thread has no handler of its own.
     */
    public static void reportUncaught(Throwable e) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
    }

    public static <T> SingleValueObserver<? super T> onSingleSubscribe(SingleValueSource<T> source, SingleValueObserver<? super T> observer) {
        // Reading the volatile field once means a concurrent reset between the null check and the
        // call can't cause a NullPointerException; every hook method repeats this pattern.
        ThrowingBiFunction handler = singleSubscribeHandler;
        if (handler != null) {
            return (SingleValueObserver) applyBiFunction(handler, source, observer);
        }
        return observer;
    }

    /**
     * Any Throwable from the function goes through ExceptionHelper.wrapOrThrow and its result is
     * thrown, so handlers may throw checked exceptions without callers declaring them.
     */
    public static <T, U, R> R applyBiFunction(ThrowingBiFunction<T, U, R> function, T first, U second) {
        try {
            return function.apply(first, second);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static FutureCompletable onCompletableAssembly(FutureCompletable completable) {
        ThrowingFunction handler = completableAssemblyHandler;
        return handler != null ? (FutureCompletable) applyFunction(handler, completable) : completable;
    }

    public static <T, R> R applyFunction(ThrowingFunction<T, R> function, T value) {
        try {
            return function.apply(value);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * A set handler's answer is returned as is, and its failure is rethrown the same way as in
     * applyFunction.
     */
    public static boolean onBeforeBlocking() {
        ThrowingBooleanSupplier handler = onBeforeBlockingHandler;
        if (handler != null) {
            try {
                return handler.getAsBoolean();
            } catch (Throwable e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        return false;
    }

    public static AbstractScheduler initIoScheduler(Callable<AbstractScheduler> callable) {
        // The null Callable is rejected before any handler runs, so the handler never receives
        // null from this method.
        ObjectChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction handler = initIoHandler;
        if (handler == null) {
            // With no handler, the Callable runs here and a null scheduler is rejected, and any
            // exception from call() is rethrown through wrapOrThrow.
            return callRequireNonNull(callable);
        }
        return requireSchedulerResult(handler, callable);
    }

    public static AbstractScheduler callRequireNonNull(Callable<AbstractScheduler> callable) {
        try {
            return ObjectChecks.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static AbstractScheduler initComputationScheduler(Callable<AbstractScheduler> callable) {
        ObjectChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction handler = initComputationHandler;
        if (handler == null) {
            return callRequireNonNull(callable);
        }
        return requireSchedulerResult(handler, callable);
    }

    /**
     * Delivers an error that no consumer could receive to the error handler, or else to the
     * current thread's uncaught exception handler.
     */
    public static void onError(Throwable error) {
        ThrowingConsumer handler = errorHandler;
        // Example: a null error becomes a NullPointerException, an IOException reaches the handler
        // wrapped in UndeliverableException, and an IllegalStateException reaches it unchanged.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!isKnownFailure(error)) {
            error = new UndeliverableException(error);
        }
        if (handler != null) {
            try {
                handler.accept(error);
                // Returning here skips the fallback below, so a handler that completes normally
                // fully takes over the error.
                return;
            } catch (Throwable e) {
                // If the handler throws, its own failure is printed and reported first; control
                // then falls through, so the normalized error is printed and reported too.
                e.printStackTrace();
                reportUncaught(e);
            }
        }
        error.printStackTrace();
        reportUncaught(error);
    }

    public static Runnable onSchedule(Runnable run) {
        // A null Runnable is rejected even when no handler is installed.
        ObjectChecks.requireNonNull(run, "run is null");
        ThrowingFunction handler = scheduleHandler;
        if (handler == null) {
            return run;
        }
        return (Runnable) applyFunction(handler, run);
    }

    public static <T> BaseCollection<T> onFlowableAssembly(BaseCollection<T> source) {
        ThrowingFunction handler = flowableAssemblyHandler;
        return handler != null ? (BaseCollection) applyFunction(handler, source) : source;
    }

    /** Returns whether the error is of a type that is passed on without wrapping. */
    public static boolean isKnownFailure(Throwable e) {
        // The checks use instanceof, so subclasses pass too. For example, a NumberFormatException
        // is an IllegalArgumentException and is not wrapped.
        if (e instanceof OnErrorNotImplementedException) {
            return true;
        }
        if (e instanceof MissingBackpressureException) {
            return true;
        }
        if (e instanceof IllegalStateException) {
            return true;
        }
        if (e instanceof NullPointerException) {
            return true;
        }
        if (e instanceof IllegalArgumentException) {
            return true;
        }
        if (e instanceof CompositeException) {
            return true;
        }
        // Anything else, such as IOException or a plain RuntimeException, makes onError wrap it in
        // UndeliverableException.
        return false;
    }

    public static <T> DownstreamObserver<? super T> onMaybeSubscribe(MaybeValueSource<T> source, DownstreamObserver<? super T> observer) {
        ThrowingBiFunction handler = maybeSubscribeHandler;
        if (handler != null) {
            return (DownstreamObserver) applyBiFunction(handler, source, observer);
        }
        return observer;
    }

    public static <T> Subscriber<? super T> onParallelSubscribe(BaseBinder<T> source,
            Subscriber<? super T> subscriber) {
        ThrowingBiFunction handler = parallelSubscribeHandler;
        if (handler != null) {
            return (Subscriber) applyBiFunction(handler, source, subscriber);
        }
        return subscriber;
    }

    public static AbstractScheduler initNewThreadScheduler(Callable<AbstractScheduler> callable) {
        ObjectChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction handler = initNewThreadHandler;
        if (handler == null) {
            return callRequireNonNull(callable);
        }
        return requireSchedulerResult(handler, callable);
    }

    public static <T> SingleValueSource<T> onSingleAssembly(SingleValueSource<T> source) {
        ThrowingFunction handler = singleAssemblyHandler;
        return handler != null ? (SingleValueSource) applyFunction(handler, source) : source;
    }

    public static CompletionObserver onCompletableSubscribe(FutureCompletable source, CompletionObserver observer) {
        ThrowingBiFunction handler = completableSubscribeHandler;
        if (handler != null) {
            return (CompletionObserver) applyBiFunction(handler, source, observer);
        }
        return observer;
    }

    /**
     * Unlike the init methods, this one checks neither the input nor the handler's result for
     * null.
     */
    public static AbstractScheduler onScheduler(AbstractScheduler scheduler) {
        ThrowingFunction handler = schedulerHandler;
        if (handler == null) {
            return scheduler;
        }
        return (AbstractScheduler) applyFunction(handler, scheduler);
    }

    public static AbstractScheduler initSingleScheduler(Callable<AbstractScheduler> callable) {
        ObjectChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction handler = initSingleHandler;
        if (handler == null) {
            return callRequireNonNull(callable);
        }
        return requireSchedulerResult(handler, callable);
    }

    public static <T> FlowSubscriber<? super T> onObservableSubscribe(BaseCollection<T> source, FlowSubscriber<? super T> subscriber) {
        ThrowingBiFunction handler = observableSubscribeHandler;
        if (handler != null) {
            return (FlowSubscriber) applyBiFunction(handler, source, subscriber);
        }
        return subscriber;
    }

    public static AbstractScheduler requireSchedulerResult(ThrowingFunction<? super Callable<AbstractScheduler>, ? extends AbstractScheduler> function,
            Callable<AbstractScheduler> callable) {
        // The null check runs after applyFunction returns, outside its try block, so a null
        // handler result is rejected directly and not passed through wrapOrThrow.
        return ObjectChecks.requireNonNull(applyFunction(function, callable), "Scheduler Callable result can't be null");
    }

    /**
     * Only reads the flag; nothing in this class assigns strictModeEnabled.
     */
    public static boolean isStrictMode() {
        return strictModeEnabled;
    }
}
