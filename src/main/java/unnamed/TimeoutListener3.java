/*
 * Single-method callback that receives a long timeout value.
 */
package unnamed;

public interface TimeoutListener3 {
    void onTimeout(long timeoutMs);
}
