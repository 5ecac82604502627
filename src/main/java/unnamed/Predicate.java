package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * A predicate (boolean-valued function) of one argument.
 *
 */
public interface Predicate<T> {
  /**
   * Returns the result of applying this predicate to {@code input}.
   */
  @CanIgnoreReturnValue
  boolean apply(T input);

  /**
   * Indicates whether another object is equal to this predicate.
   *
   * @return {@code true} if {@code object} is a predicate which evaluates identically to this one
   */
  @Override
  boolean equals(@CheckForNull Object object);
}
