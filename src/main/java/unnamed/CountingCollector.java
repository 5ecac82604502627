package unnamed;

/**
 * A {@linkplain FlowCollector flow collector} that also is a {@linkplain ValueHolder value holder}
 * of its elements and exposes a count.
 */
public interface CountingCollector<T> extends ValueHolder<T>, FlowCollector<T> {

  /** Tries to take the given element and returns whether it was taken. */
  boolean accepts(T element);

  /**
   * The count is exposed as a ValueSource rather than a plain int.
   */
  ValueSource<Integer> getCount();

  void reset();
}
