/*
 * Empty generic interface whose single type parameter must extend Throwable.
 */
package unnamed;

public interface ErrorHandler<T extends Throwable> {
}
