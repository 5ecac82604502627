/*
 * Listener interface with one callback that takes a long and a Throwable.
 */
package unnamed;

public interface TimeoutListener extends BaseListener {
    void onTimeoutError(long j, Throwable th);
}
