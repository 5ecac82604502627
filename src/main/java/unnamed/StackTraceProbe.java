/*
 * Holds a start time and a thread, but every accessor and the frame collector throw a
 * NullPointerException instead of returning a value.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class StackTraceProbe {
    public long startTime;
    public Thread thread;

    public final EmptyPlugin getRawFrames() {
        // Throwing null raises a NullPointerException, so callers never receive a result.
        throw null;
    }

    public final CoroutineContext getCoroutineContext() {
        throw null;
    }

    public final CallerFrame getCallerFrame() {
        throw null;
    }

    public final List<StackTraceElement> getStackTrace() {
        throw null;
    }

    public final Object collectFrames(IterableCollector<? super StackTraceElement> collector, CallerFrame callerFrame, Continuation2<? super VoidResult> $completion) {
        throw null;
    }

    public final List<StackTraceElement> getFrames() {
        throw null;
    }

    public final String getThreadName() {
        throw null;
    }

    /**
     * Static form of collectFrames taking the probe as its first argument; it only forwards, so it
     * throws the same exception.
     */
    public static final Object invokeCollectFrames(StackTraceProbe stackTraceProbe, IterableCollector iterableCollector, CallerFrame callerFrame, Continuation2 completion) {
        return stackTraceProbe.collectFrames(iterableCollector, callerFrame, completion);
    }
}
