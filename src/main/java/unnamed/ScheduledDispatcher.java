/*
 * Singleton coroutine dispatcher that sends every task to DefaultScheduler in non-blocking mode.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScheduledDispatcher extends CoroutineDispatcher {

    public static final ScheduledDispatcher INSTANCE = new ScheduledDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext(
                runnable, TaskMode.NON_BLOCKING, false
        );
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        // Differs from dispatch only in passing true as the final argument, for yielded tasks.
        DefaultScheduler.INSTANCE.dispatchWithContext(
                runnable, TaskMode.NON_BLOCKING, true
        );
    }
}
