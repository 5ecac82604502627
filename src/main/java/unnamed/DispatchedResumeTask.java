/*
 * Runnable that, when run, resumes the stored continuation on the stored dispatcher with the
 * shared VoidResult.INSTANCE value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Resumes the continuation with the shared empty result on the given dispatcher.
 */
public final class DispatchedResumeTask implements Runnable {
    public final CoroutineDispatcher dispatcher;
    public final PendingContinuation<VoidResult> continuation;

    @SuppressWarnings("unchecked")
    public DispatchedResumeTask(
            CoroutineDispatcher dispatcher,
            PendingContinuation<? super VoidResult> continuation) {
        this.dispatcher = dispatcher;
        // The unchecked cast holds because run only ever passes VoidResult.INSTANCE, which any
        // continuation accepting a supertype of VoidResult can take.
        this.continuation = (PendingContinuation<VoidResult>) continuation;
    }

    @Override
    public void run() {
        continuation.resumeOn(dispatcher, VoidResult.INSTANCE);
    }
}
