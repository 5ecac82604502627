/*
 * Base for waiter nodes kept in a lock-free linked list: by default it supplies no cancellation
 * handler and reports the no-result marker, while subclasses define resume.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class AbstractCancellableResume<E> extends LockFreeLinkedListNode implements WaiterNode<E> {
    public Converter<Throwable, Unit> getOnCancellation(E element) {
        return null;
    }

    public abstract void resume(ClosedState<?> closed);

    @Override
    public ResultMarker getResultMarker() {
        return ChannelSymbols.NO_RESULT;
    }
}
