/*
 * Base type for completables. fromFuture and fromRunnable build an ActionCompletable and pass it
 * through the assembly hook. accept sends every subscription through the subscribe hook before
 * handing the hooked observer to subclass code in subscribeActual.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;

public abstract class FutureCompletable implements ValueConsumer {
    public abstract void subscribeActual(SubscriptionObserver subscriptionObserver);

    public static NullPointerException nullPointerFrom(Throwable ex) {
        // initCause works here because this constructor leaves the cause unset, which lets any
        // error, checked or not, leave accept as an unchecked exception.
        NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
        nullPointerException.initCause(ex);
        return nullPointerException;
    }

    public static FutureCompletable fromFuture(Future<?> future) {
        ObjectChecks.requireNonNull(future, "future is null");
        return fromRunnable(Functions.IL1Iii(future));
    }

    public static FutureCompletable fromRunnable(ThrowingRunnable run) {
        ObjectChecks.requireNonNull(run, "run is null");
        return RxPluginHooks.onAssembly(new ActionCompletable(run));
    }

    @Override
    public final void accept(SubscriptionObserver observer) {
        ObjectChecks.requireNonNull(observer, "observer is null");
        try {
            SubscriptionObserver hookedObserver = RxPluginHooks.onSubscribe(this, observer);
            ObjectChecks.requireNonNull(hookedObserver, "The RxJavaPlugins.onSubscribe hook returned a null CompletableObserver. Please check the handler provided to RxJavaPlugins.setOnCompletableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(hookedObserver);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            RxPluginHooks.onError(error);
            throw nullPointerFrom(error);
        }
    }
}
