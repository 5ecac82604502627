/*
 * Filters another IterableSource lazily: each call to iterator builds a fresh FilterIterator that
 * pulls source items one at a time and yields those for which the predicate returns a value equal
 * to inverted. The iterator keeps a one-item lookahead governed by a three-valued state, so
 * hasNext and next may be called in any order and the predicate runs once per source item. Removal
 * through the iterator always throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterSequence<T> implements IterableSource<T> {

    public final IterableSource<T> sequence;
    public final boolean inverted;
    public final Converter<T, Boolean> predicate;

    public FilterSequence(@NonNull IterableSource<? extends T> sequence, boolean inverted, @NonNull Converter<? super T, Boolean> predicate) {
        L1LIlLiL.l丨Li1LL(sequence, "sequence");
        L1LIlLiL.l丨Li1LL(predicate, "predicate");
        // The wildcard types are cast away for storage; items are only read from sequence and only
        // passed into predicate.
        this.sequence = (IterableSource<T>) sequence;
        this.inverted = inverted;
        this.predicate = (Converter<T, Boolean>) predicate;
    }

    public static final boolean getInverted(FilterSequence source) {
        return source.inverted;
    }

    public static final Converter getPredicate(FilterSequence source) {
        return source.predicate;
    }

    public static final IterableSource getSequence(FilterSequence source) {
        return source.sequence;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilterIterator implements Iterator<T>, Disposable3 {

            /**
             * Opened when the FilterIterator is created, so each iterator walks its own source
             * iterator.
             */
            public final Iterator<T> sourceIterator = FilterSequence.getSequence(FilterSequence.this).iterator();
            // -1: not computed yet, 0: no more items, 1: nextValue holds the next item
            public int state = -1;
            public T nextValue = null;

            public final void advance() {
                while(this.sourceIterator.hasNext()) {
                    T item = this.sourceIterator.next();
                    // An item is kept when the predicate result equals inverted: with predicate
                    // "is even" and inverted true, source 1,2,3,4 yields 2 and 4; with inverted
                    // false it yields 1 and 3.
                    if (((Boolean) FilterSequence.getPredicate(FilterSequence.this).invoke(item)).booleanValue() == FilterSequence.getInverted(FilterSequence.this)) {
                        this.nextValue = item;
                        this.state = 1;
                        return;
                    }
                }
                // Once the source is exhausted, state 0 stays put, so later hasNext calls return
                // false without touching the source again.
                this.state = 0;
            }

            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    this.advance();
                }
                return this.state == 1;
            }

            @Override
            public T next() {
                // Calling next without a prior hasNext still works because the lookahead is
                // computed here.
                if (this.state == -1) {
                    this.advance();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    T result = this.nextValue;
                    // Dropping nextValue releases the returned item, and state -1 makes the next
                    // call look ahead again.
                    this.nextValue = null;
                    this.state = -1;
                    return result;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return (Iterator<T>)(new FilterIterator());
    }
}
