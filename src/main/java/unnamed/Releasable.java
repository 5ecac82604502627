/*
 * Declares one no-argument release method for implementers.
 */
package unnamed;

public interface Releasable {
    void release();
}
