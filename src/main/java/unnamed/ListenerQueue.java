/*
 * Holds a queue of completion listeners and drains it under a shared lock, with the running flag
 * keeping a second drain call from starting while one is active.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult> {
    public final Object lock;
    @GuardedBy(value="mLock")
    public boolean running;
    @GuardedBy(value="mLock")
    public Queue<TaskCompleteListener<TResult>> listeners;

    public ListenerQueue() {
        this.lock = new Object();
    }

    public final void drain(@NonNull OnCompleteListener<TResult> onCompleteListener) {
        TaskCompleteListener<TResult> taskCompleteListener;
        Object object = this.lock;
        synchronized (object) {
            if (this.listeners == null || this.running) {
                return;
            }
            this.running = true;
        }
        // Each poll happens under the lock, but onComplete runs outside it so a callback can queue
        // more listeners; running is cleared only once poll finds the queue empty.
        while(true) {
            object = this.lock;
            synchronized (object) {
                taskCompleteListener = this.listeners.poll();
                if (taskCompleteListener == null) {
                    this.running = false;
                    break;
                }
            }
            taskCompleteListener.onComplete(onCompleteListener);
        }
    }
}
