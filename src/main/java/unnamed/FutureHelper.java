package unnamed;

import java.util.concurrent.Future;

public final class FutureHelper {
    /**
     * Registers a canceller for the given future on the target.
     */
    public static final void attachFuture(final FutureTarget<?> $this$attachFuture, final Future<?> future) {
        // Wraps the future so the target can register it as a canceller.
        $this$attachFuture.registerCanceller(new FutureCanceller(future));
    }
}
