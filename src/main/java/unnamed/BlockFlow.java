/*
 * Wraps a suspending lambda as a flow, so that each collection runs the block with the collector
 * in Kotlin's compiled continuation-passing form.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Builds a [Flow] from an arbitrary [block].
 */
public final class BlockFlow<T> extends AbstractFlow<T> {

    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object invoke = block.invoke(flowCollector, continuation);
        // A suspended block returns the COROUTINE_SUSPENDED marker, which must be passed up; any
        // other return means the block finished, so Unit is reported.
        if (invoke != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return Unit.INSTANCE;
        }
        return invoke;
    }
}
