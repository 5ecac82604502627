package unnamed;

import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

/**
 * A {@link ListIterator} whose {@link #set(Object)} and {@link #add(Object)} always throw
 * {@code UnsupportedOperationException}.
 */
public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {

  /**
   * Both mutators are final, so no subclass can turn this into an iterator that changes its list.
   */
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  @Deprecated
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  @Deprecated
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
