package unnamed;

/**
 * 与 {@code BiPredicate} 相同，但允许抛出 {@link Throwable}.
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

    /**
     * Any Throwable, checked or unchecked, may escape to the caller.
     */
    boolean test(T1 t1, T2 t2) throws Throwable;
}
