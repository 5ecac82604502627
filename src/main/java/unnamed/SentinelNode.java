package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A list head that refuses removal.
 */
public class SentinelNode extends LockFreeLinkedListNode {
    @Override
    public boolean I丨Ii() {
        return false;
    }

    @Override
    public boolean LI丨丨l丨l() {
        // removeHead never returns normally, so this cast is never reached.
        return (Boolean) (Object) removeHead();
    }

    /**
     * Always throws, whatever the list holds.
     */
    public final Void removeHead() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    // The list is empty when the head links back to itself.
    public final boolean isEmpty() {
        return 丨丨LLlI1() == this;
    }
}
