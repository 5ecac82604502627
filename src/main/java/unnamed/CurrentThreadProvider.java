/*
 * Each call creates a new ThreadBoundLoop bound to the calling thread.
 */
package unnamed;

/**
 * 线程管理
 */
public final class CurrentThreadProvider {
    public static final ThreadLoop forCurrentThread() {
        return new ThreadBoundLoop(Thread.currentThread());
    }
}
