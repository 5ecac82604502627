/*
 * Abstract lock-free list node whose subclasses supply the resume steps (prepare, try, complete on
 * close) and the result; by default, removal does nothing.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ResumeNode extends LockFreeLinkedListNode {
    public abstract void completeResume(ClosedState<?> closedSend);

    public abstract Object getResult();

    public abstract ResultMarker prepareResume(LockFreeLinkedListNode.I1I prepareOp);

    public void onRemoved() {
    }

    public abstract void tryResume();
}
