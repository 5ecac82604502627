/*
 * Wraps a list iterator so that elements read in either direction pass through transform, while
 * index queries go straight to the wrapped iterator. The constructor hands the iterator to the
 * superclass, and delegate casts backingIterator back to a list iterator for the backward calls.
 * Writing through set or add is refused with UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.ListIterator;

public abstract class ForwardingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    public final ListIterator<? extends F> delegate() {
        return Iterators.cast(backingIterator);
    }

    public ForwardingListIterator(ListIterator<? extends F> delegate) {
        super(delegate);
    }


    @Override
    public final T previous() {
        return transform(delegate().previous());
    }

    @Override
    public final boolean hasPrevious() {
        return delegate().hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return delegate().nextIndex();
    }

    @Override
    public final int previousIndex() {
        return delegate().previousIndex();
    }


    @Override
    public void set(T element) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void add(T element) {
        throw new UnsupportedOperationException();
    }
}
