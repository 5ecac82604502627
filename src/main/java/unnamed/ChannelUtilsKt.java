/*
 * Checks a buffer capacity and overflow policy, then fuses them into a fusible flow or wraps any
 * other flow in a buffered one. conflate passes capacity -1 to a buffering helper.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelUtilsKt {

    // capacity -2 stands for BUFFERED, -1 for CONFLATED
    public static final <T> FlowSource<T> buffer(FlowSource<? extends T> flow, int i, BufferOverflow bufferOverflow) {
        boolean z = true;
        // Any negative value other than -2 and -1 is rejected, so -5 throws while 0, -1 and -2
        // pass.
        if (i < 0 && i != -2 && i != -1) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + i).toString());
        }
        if (!(i != -1 || bufferOverflow == BufferOverflow.SUSPEND)) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        // Capacity -1 becomes capacity 0 that drops the oldest element on overflow.
        if (i == -1) {
            bufferOverflow = BufferOverflow.DROP_OLDEST;
            i = 0;
        }
        return flow instanceof FusibleFlowSource ? FusibleFlowSource.Defaults.fuse((FusibleFlowSource) flow, null, i, bufferOverflow, 1, null) : new BufferedFlowSource<>(flow, null, i, bufferOverflow, 2, null);
    }

    public static FlowSource bufferDefault$default(FlowSource flow, int i, BufferOverflow bufferOverflow, int mask, Object obj) {
        // Mask bit 1 replaces the capacity with -2 and bit 2 replaces the policy with SUSPEND, so
        // mask 3 ignores both arguments.
        return Flows.buffer(flow, (mask & 1) != 0 ? -2 : i, (mask & 2) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    public static final <T> FlowSource<T> conflate(FlowSource<? extends T> flow) {
        return Flows.bufferWithDefaults(flow, -1, null, 2, null);
    }

}
