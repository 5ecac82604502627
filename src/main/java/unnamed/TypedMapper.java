package unnamed;

/**
 * Joins {@link TypedInput} and {@link TypedOutput} under one type.
 *
 * @param <T> The input type
 * @param <R> The result type
 */
public interface TypedMapper<T, R>
        extends TypedInput<T>, TypedOutput<R> {
}
