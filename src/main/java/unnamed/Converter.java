/*
 * Single-argument function type whose results are also typed as a result base of the return type.
 */
package unnamed;

public interface Converter<P, R> extends ResultBase<R> {
    R invoke(P p);
}
