/*
 * One cancel operation that may throw any exception.
 */
package unnamed;

public interface Cancelable2 {
    void cancel() throws Exception;
}
