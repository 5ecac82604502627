/*
 * Maps a requested capacity and BufferOverflow mode to one of four channel classes, passing the
 * undelivered-element handler through. createChannelWithDefaults fills defaults from a bit mask,
 * then calls createChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactoryKt {
    // Picks the channel implementation for the requested capacity and overflow mode.
    public static final <E> BufferedReceiveChannel<E> createChannel(int capacity, BufferOverflow onBufferOverflow, ElementHandler<? super E, UnitType> onUndeliveredElement) {
        // Declared as AbstractChannel so every branch can assign to it; the method returns it as a
        // BufferedReceiveChannel.
        AbstractChannel undeliveredChannel;
        // For -2 the size depends on the mode: SUSPEND gets the companion's default capacity, and
        // any other mode gets a buffer of 1.
        if (capacity == -2) {
            undeliveredChannel = new BoundedChannel(onBufferOverflow == BufferOverflow.SUSPEND ? BufferedReceiveChannel.COMPANION.getDefaultCapacity() : 1, onBufferOverflow, onUndeliveredElement);
        } else if (capacity != -1) {
            if (capacity != 0) {
                // Integer.MAX_VALUE is matched before the bounded case, so it never becomes a
                // BoundedChannel of that size.
                if (capacity == Integer.MAX_VALUE) {
                    undeliveredChannel = new UndeliveredChannel(onUndeliveredElement);
                } else {
                    // Capacity 1 with DROP_OLDEST uses the same LockedChannel as the -1 branch.
                    // Capacity 1 with any other mode stays bounded.
                    if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                        undeliveredChannel = new LockedChannel(onUndeliveredElement);
                    } else {
                        undeliveredChannel = new BoundedChannel(capacity, onBufferOverflow, onUndeliveredElement);
                    }
                }
            } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
                undeliveredChannel = new HandoffChannel(onUndeliveredElement);
            } else {
                undeliveredChannel = new BoundedChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else {
            // -1 accepts only SUSPEND; any other mode throws IllegalArgumentException before a
            // channel is built.
            if (!(onBufferOverflow == BufferOverflow.SUSPEND)) {
                throw new IllegalArgumentException(("CONFLATED capacity cannot be used with non-default onBufferOverflow").toString());
            }
            undeliveredChannel = new LockedChannel(onUndeliveredElement);
        }
        return undeliveredChannel;
    }

    /**
     * Bit 1 of i2 resets capacity to 0, bit 2 sets SUSPEND and bit 4 clears the handler; obj is
     * never read. For example, i2 = 6 keeps i but forces SUSPEND and a null handler.
     */
    public static BufferedReceiveChannel createChannelWithDefaults(int i, BufferOverflow bufferOverflow, ElementHandler elementHandler, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i2 & 4) != 0) {
            elementHandler = null;
        }
        return createChannel(i, bufferOverflow, elementHandler);
    }
}
