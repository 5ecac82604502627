/*
 * Declares a four-argument function type whose result type R is shared with ResultBase.
 */
package unnamed;

public interface Function4<P1, P2, P3, P4, R> extends ResultBase<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
