/*
 * No-op coroutine debug hooks: the resume and suspend notifications do nothing, and wrapCompletion
 * returns the given completion through a cast.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineProbes {
    // 空实现的钩子方法
    public static final void onFrameResumed(Continuation<?> frame) {
    }

    public static final <T> Continuation<T> wrapCompletion(Continuation<? super T> completion) {
        return (Continuation<T>) completion;
    }

    public static final void onFrameSuspended(Continuation<?> frame) {
    }
}
