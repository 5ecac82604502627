package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Iterator;

/**
 * An iterator with an additional {@code peek()} method that allows looking
 * one element ahead.
 */
@DoNotMock("Use Iterators.peekingIterator")
public interface PeekingIterator<E> extends Iterator<E> {

  /**
   * Returns the next element.
   */
  @CanIgnoreReturnValue
  @Override
  E next();

  /**
   * Returns the next element in the iteration, without advancing the iteration.
   */
  E peek();

}
