/*
 * A kotlinx coroutines channel that passes an optional undelivered-element handler to
 * AbstractChannel. Four overrides return fixed flag answers. On close, it walks the queued nodes:
 * buffered elements go to the handler and waiting nodes are resumed with the close state.
 * offerInternal retries the superclass offer while the buffering call keeps returning a plain
 * waiter.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public class UndeliveredChannel<E> extends AbstractChannel<E> {

    /**
     * The handler may be null; it is read back as l丨Li1LL in the close path below.
     */
    public UndeliveredChannel(Converter<? super E, UnitValue> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /**
     * These four overrides answer true, false, true, false in the order declared.
     */
    @Override
    public final boolean IIi丨丨I() {
        return true;
    }

    @Override
    public final boolean llliI() {
        return false;
    }

    @Override
    public final boolean l丨liiI1() {
        return true;
    }

    @Override
    public final boolean 丨l丨() {
        return false;
    }

    // Resumes waiting nodes with the close state; buffered elements are reported as undelivered,
    // collecting any handler failure and rethrowing it at the end.
    @Override
    public void ILL丨Ii(Object element, ClosedState<?> closedState) {
        UndeliveredElementException exception = null;
        // Null means nothing was queued, so no handler runs and nothing is resumed.
        if (element == null) {
            return;
        }
        if (!(element instanceof ArrayList)) {
            ResumeNode resumeNode = (ResumeNode) element;

            // If no handler is set, the buffered value is not reported anywhere.
            if (resumeNode instanceof ChannelElements.ElementHolder) {
                Converter<? super E, UnitValue> onUndeliveredElement = this.l丨Li1LL;
                if (onUndeliveredElement != null) {
                    exception = OnUndeliveredElementKt.I1I(onUndeliveredElement, ((ChannelElements.ElementHolder) element).element, null);
                }
            } else {
                resumeNode.completeResume(closedState);
            }
        } else {
            ArrayList<ResumeNode> array = (ArrayList<ResumeNode>) element;
            // Walks from the last entry to the first, e.g. indices 2, 1, 0 for three nodes,
            // passing each handler call the previous exception so that failures accumulate into
            // one.
            for (int i = array.size() - 1; -1 < i; i--) {
                ResumeNode channelElement = (ResumeNode) array.get(i);
                if (channelElement instanceof ChannelElements.ElementHolder) {
                    Converter<? super E, UnitValue> onUndeliveredElement = this.l丨Li1LL;
                    if (onUndeliveredElement != null) {
                        exception = OnUndeliveredElementKt.I1I(onUndeliveredElement, ((ChannelElements.ElementHolder) channelElement).element, exception);
                    }
                } else {
                    channelElement.completeResume(closedState);
                }
            }
        }
        // The throw comes only after every node has been handled, so one failing handler does not
        // stop the others from being resumed.
        if (exception != null) {
            throw exception;
        }
    }

    // When the direct offer returns RETRY, the element is buffered and the offer is retried
    // only if a waiter was found in the queue.
    @Override
    public Object offerInternal(E element) {
        Object iodErrorResult;

        // The only path that loops is a RETRY result followed by a non-null, non-ClosedState node
        // from 丨丨LLlI1. FAILED and ClosedState results are returned, and any other result throws.
        do {
            Object sendResult = super.offerInternal(element);
            if (sendResult == ChannelSymbols.FAILED) {
                iodErrorResult = ChannelSymbols.FAILED;
                break;
            }
            if (sendResult == ChannelSymbols.RETRY) {
                WaiterNode<?> conResult = 丨丨LLlI1(element);
                // A null node counts as failure, while a ClosedState is passed back to the caller
                // as the result.
                if (conResult == null) {
                    iodErrorResult = ChannelSymbols.FAILED;
                    break;
                }
                if (conResult instanceof ClosedState) {
                    iodErrorResult = conResult;
                    break;
                }
            } else {
                if (sendResult instanceof ClosedState) {
                    iodErrorResult = sendResult;
                    break;
                } else {
                    throw new IllegalStateException(("Invalid offerInternal result " + sendResult).toString());
                }
            }
        } while (true);
        return iodErrorResult;
    }
}
