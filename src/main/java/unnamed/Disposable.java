package unnamed;

/**
 * A disposable resource.
 */
public interface Disposable {

    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * @return True if this resource has been disposed.
     */
    boolean isDisposed();
}
