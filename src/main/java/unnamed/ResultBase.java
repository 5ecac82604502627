/*
 * Declares an empty marker interface that carries only a result type parameter.
 */
package unnamed;

public interface ResultBase<R> {
}
