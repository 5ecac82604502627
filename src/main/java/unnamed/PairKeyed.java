/*
 * A generic interface over two type parameters that declares no methods.
 */
package unnamed;

public interface PairKeyed<P, Q> {}
