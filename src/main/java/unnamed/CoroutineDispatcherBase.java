/*
 * Abstract dispatcher base that meets DelaySupport's timeout hook by passing itself and the
 * arguments to the shared DelaySupport.Defaults implementation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcherBase extends AbstractDispatcher implements DelaySupport {
    public CoroutineDispatcherBase() {
    }

    /**
     * The tag is ignored; this builds the same object as the no-argument form.
     */
    public CoroutineDispatcherBase(ConstructorTag constructorTag) {
        this();
    }

    @Override
    public CancelHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return DelaySupport.Defaults.invokeOnTimeout(this, timeMillis, block, context);
    }
}
