package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Provides **delay** and **timeout** functions for the coroutines.
 */
public interface Delay {
    /**
     * Schedules resume of a specified [continuation] in a given [timeMillis] milliseconds.
     */
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    /**
     * Invokes given [block] after a specified time [timeMillis].
     *
     * The returned handle can be used to dispose the delayed invocation request.
     */
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);



    final class DefaultImpl {

        public static DisposableHandle invokeOnTimeout(Delay self, long timeMillis, Runnable block, CoroutineContext context) {
            return DefaultDelayProvider.getDefaultDelay().invokeOnTimeout(timeMillis, block,context);
        }

    }
}
