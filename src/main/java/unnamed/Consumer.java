package unnamed;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface Consumer<T> {
    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);

}
