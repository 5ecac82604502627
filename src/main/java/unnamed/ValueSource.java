package unnamed;

/**
 * Source of a value.
 *
 * @param <T> Type of the value
 */
public interface ValueSource<T> extends ValueHolder<T> {

  /**
   * Gets the value.
   */
  public T getValue();
}
