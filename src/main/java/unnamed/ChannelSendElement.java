/*
 * Pairs an element waiting to be sent with the suspended continuation of its sender. prepareResume
 * tries to resume that continuation with UnitValue and returns RESUME_TOKEN on success. tryResume
 * then completes that resume with the token, while completeResume instead resumes the sender with
 * the send exception of a ClosedState.
 */
package unnamed;

import kotlin.Result;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class ChannelSendElement<E> extends ResumeNode {
    public final E element;
    public final ResumableContinuation<UnitValue> continuation;

    @Override
    public E getResult() {
        return this.element;
    }

    @Override
    public TokenSymbol prepareResume(LockFreeLinkedListNode.PrepareOp otherOp) {
        // A null from the continuation means it refused the resume, and null is passed back to the
        // caller.
        if (this.continuation.tryResume(UnitValue.INSTANCE, otherOp != null ? otherOp.desc : null) == null) {
            return null;
        }
        // finishPrepare runs only after the continuation accepted the resume, so a refused send
        // leaves otherOp unfinished.
        if (otherOp != null) {
            otherOp.finishPrepare();
        }
        return ResumeTokens.RESUME_TOKEN;
    }

    @Override
    public void tryResume() {
        this.continuation.completeResume(ResumeTokens.RESUME_TOKEN);
    }

    @Override
    public void completeResume(ClosedState<?> token) {
        ContinuationBase cont = this.continuation;
        Result.Companion companion = Result.Companion;
        // The sender wakes with a failure carrying the closed state's send exception instead of a
        // normal result.
        cont.resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure(token.getSendException())));
    }

    @Override
    public String toString() {
        return ObjectDebugKt.simpleClassName(this) + '@' + ObjectDebugKt.identityHex(this) + '(' + this.getResult() + ')';
    }

    /**
     * The wildcard continuation is cast so that the field can be resumed with UnitValue.
     */
    public ChannelSendElement(E element, ResumableContinuation<? super UnitValue> continuation) {
        this.element = element;
        this.continuation = (ResumableContinuation<UnitValue>) continuation;
    }
}
