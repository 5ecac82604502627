/*
 * Minimal queue contract whose poll may throw any Throwable to the caller.
 */
package unnamed;

public interface SimpleQueue<T> {
  boolean offer(T obj);

  T poll() throws Throwable;

  boolean isEmpty();

  void clear();
}
