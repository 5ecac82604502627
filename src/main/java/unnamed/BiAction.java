package unnamed;

/**
 * An operation that accepts two input arguments and returns no result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #accept(Object, Object)}.
 *
 * @param <T> the type of the first argument to the operation
 * @param <U> the type of the second argument to the operation
 */
@FunctionalInterface
public interface BiAction<T, U> {

    /**
     * Gives no result, so it is called only for its side effects.
     */
    void accept(T t, U u);
}
