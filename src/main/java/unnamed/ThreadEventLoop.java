/*
 * Thread-bound event loop that can unpark its thread and passes delayed continuation resumption to
 * a helper.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadEventLoop extends EventLoopBase {
    // Wakes the loop's thread when called from another thread.
    public final void unpark() {
        Thread t = getThread();
        if (Thread.currentThread() != t) {
            // Debug.checkState runs only on the cross-thread path, before unparking.
            Debug.checkState();
            LockSupport.unpark(t);
        }
    }

    public abstract Thread getThread();

    public void scheduleResumeAfterDelay(long timeMillis, kotlinx.coroutines.I1I.I1I_2 continuation) {
        kotlinx.coroutines.ILil.ILL.L11丨(timeMillis, continuation);
    }
}
