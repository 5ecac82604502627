/*
 * Runs a suspending block under a coroutine context's thread-local elements, and wraps flow
 * collectors for undispatched collection. collectInContext installs the context's thread-context
 * elements and invokes the block with a continuation bound to that context. It restores the
 * previous thread state even if the block throws. wrapUndispatchedCollector simply forwards to
 * wrapUndispatched.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.UndispatchedContextCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CollectContextKt {

    // Bit 4 of mask means that countOrElement was omitted and is taken from the context.
    public static Object collectInContext$default(CoroutineContext context,
                                                  Object emit,
                                                  Object onCompletion,
                                                  SuspendBlock block,
                                                  Continuation2 continuation,
                                                  int mask,
                                                  Object marker) {
        // Example: mask 4 gives 4 & 4 = 4, so the elements are looked up from the context; mask 0
        // passes onCompletion through unchanged.
        return collectInContext(context, emit,
                (mask & 4) != 0 ? ThreadContextKt.threadContextElements(context) : onCompletion,
                block, continuation);
    }

    /**
     * 在给定的Context中执行{@code block}，执行完毕后恢复线程上下文。
     */
    public static final <T, V> Object collectInContext(CoroutineContext context,
                                                       V value,
                                                       Object countOrElement,
                                                       SuspendBlock<? super V, ? super Continuation2<? super T>, ? extends Object> block,
                                                       Continuation2<? super T> continuation) {
        // updateThreadContext returns the prior state that restoreThreadContext needs to undo the
        // change; it runs before the block so the block sees the context's elements.
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        Object result;
        try {
            ScopedContinuation c = new ScopedContinuation(continuation, context);
            result = ((SuspendBlock) Intrinsics2.castToFunction(block, 2)).invoke(value, c);
        } finally {
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
        // A suspended result is still returned, but it is first reported to the probes with the
        // original continuation.
        if (result == SuspendMarkers.getCoroutineSuspended()) {
            SuspendProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * 除FlowCollectorAdapter和ContinuationFlowCollector外，将收集器包装到{@link UndispatchedContextCollector}中。
     */
    public static final <T> FlowCollector<T> wrapUndispatched(FlowCollector<? super T> collector, CoroutineContext fContext) {
        // These two collector types are returned as they are; any other collector is wrapped with
        // the target context.
        boolean bl2 = collector instanceof FlowCollectorAdapter || collector instanceof ContinuationFlowCollector;
        return !bl2 ? new UndispatchedContextCollector<>(collector, fContext) : (FlowCollector<T>) collector;
    }

    public static final FlowCollector wrapUndispatchedCollector(FlowCollector collector, CoroutineContext fContext) {
        return wrapUndispatched(collector, fContext);
    }
}
