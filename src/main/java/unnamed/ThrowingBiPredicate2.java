/*
 * Two-argument boolean test whose implementation may throw any checked Exception.
 */
package unnamed;

public interface ThrowingBiPredicate2<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
