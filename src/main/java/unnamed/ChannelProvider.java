/*
 * Element source that also hands out its coroutine ReceiveChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface ChannelProvider<E> extends ChannelSource<E> {
    ReceiveChannel<E> getChannel();
}
