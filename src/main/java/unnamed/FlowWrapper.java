/*
 * Presents an upstream StateFlow as a read-only flow. getValue and collect forward straight to the
 * upstream. Fusion requests made through produceFlow go to FlowFusion.compileFlow together with
 * this wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Read-only wrapper that delegates its value and collection to an upstream state flow.
 */
public final class FlowWrapper<T> implements StateFlow<T>, FlowSource, ChannelFlow<T> {
    public final Job bufferConfig;
    public final StateFlow<T> upstream;

    public FlowWrapper(StateFlow<? extends T> upstream, Job bufferConfig) {
        this.bufferConfig = bufferConfig;
        // The cast from StateFlow<? extends T> to StateFlow<T> is unchecked. It holds because the
        // wrapper only reads values out of the upstream and never writes to it.
        this.upstream = (StateFlow<T>) upstream;
    }

    @Override
    public FlowSource<T> produceFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowFusion.compileFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(Candidate collector, Continuation continuation) {
        return upstream.collect(collector, continuation);
    }

    @Override
    public T getValue() {
        return upstream.getValue();
    }
}
