/*
 * Lazily yields only the elements of a source sequence for which a predicate returns true. Each
 * call to iterator makes an independent iterator over a fresh source iterator. That iterator looks
 * ahead by one element and keeps the found match in nextValue until next hands it out. Removal is
 * rejected.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence<T> implements IterableSource<T> {
   public final Converter<T, Boolean> predicate;
   public final IterableSource<T> source;

   public FilteringSequence(IterableSource<? extends T> sequence, Converter<? super T, Boolean> predicate) {
      L1LIlLiL.l丨Li1LL(sequence, "sequence");
      L1LIlLiL.l丨Li1LL(predicate, "predicate");
      this.source = (IterableSource<T>) sequence;
      this.predicate = (Converter<T, Boolean>) predicate;
   }

   public static final IterableSource getSource(FilteringSequence sequence) {
      return sequence.source;
   }

   public static final Converter getPredicate(FilteringSequence sequence) {
      return sequence.predicate;
   }

   @Override
   public Iterator<T> iterator() {
      final class FilteringIterator implements Iterator<T>, ReadOnlyMarker {
         // -1: not computed yet, 0: exhausted, 1: nextValue holds a match
         public int state = -1;
         public T nextValue;
         public final Iterator<T> sourceIterator = FilteringSequence.getSource(FilteringSequence.this).iterator();

         /**
          * Pulls from the source until the predicate accepts an item. For source [1, 2, 3] with an
          * is-even predicate, the first call consumes 1 and 2 and leaves state 1 with nextValue 2.
          * The next call consumes 3 and sets state 0.
          */
         public final void computeNext() {
            while (this.sourceIterator.hasNext()) {
               T item = this.sourceIterator.next();
               if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(item)).booleanValue()) {
                  this.state = 1;
                  this.nextValue = item;
                  return;
               }
            }

            this.state = 0;
         }

         @Override
         public boolean hasNext() {
            // Repeated hasNext calls pull from the source only on the first call after a next.
            if (this.state == -1) {
               this.computeNext();
            }

            return this.state == 1;
         }

         @Override
         public T next() {
            if (this.state == -1) {
               this.computeNext();
            }

            // State 0 is never reset, so every later next throws.
            if (this.state == 0) {
               throw new NoSuchElementException();
            } else {
               T result = this.nextValue;
               // Resetting to -1 makes the following hasNext or next search again. Clearing
               // nextValue drops the iterator's reference to the returned item.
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
      return new FilteringIterator();
   }
}
