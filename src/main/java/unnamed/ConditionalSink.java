package unnamed;

/**
 * @param <T> the value type
 */
public interface ConditionalSink<T> extends ResultSink<T> {

    /**
     * Takes one value and returns a boolean result for it.
     */
    boolean tryOnNext(T t);
}
