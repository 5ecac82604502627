package unnamed;

import java.util.Objects;

public abstract class Completable implements CompletableSource {

    /**
     * Wraps any throwable as the cause of a NullPointerException, so subscribe can rethrow it
     * without declaring a checked exception.
     */
    public static NullPointerException asNullPointerException(Throwable t) {
        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
        npe.initCause(t);
        return npe;
    }

    @Override
    public final void subscribe(CompletionObserver observer) {
        Objects.requireNonNull(observer, "observer is null");

        try {
            // The hook may replace the observer, so its result is null-checked before use.
            observer = ErrorHandler2.onSubscribe(this, observer);

            Objects.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null CompletableObserver. Please check the handler provided to RxJavaPlugins.setOnCompletableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

            subscribeActual(observer);
        } catch (NullPointerException e) { // NOPMD
            throw e;
        } catch (Throwable e) {
            // Any other failure is logged and sent to the error hook, then rethrown wrapped.
            ErrorLogger.log(e);
            ErrorHandler2.onError(e);

            NullPointerException npe = asNullPointerException(e);
            throw npe;
        }
    }

    /**
     * Implement this method to handle the incoming {@link CompletionObserver}s.
     * <p>The hook and the null checks have been applied by {@link #subscribe(CompletionObserver)}
     * before this method gets called.
     * @param observer the CompletionObserver instance, never null
     */
    public abstract void subscribeActual(CompletionObserver observer);
}
