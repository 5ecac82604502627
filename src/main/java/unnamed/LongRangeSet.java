/*
 * Set of long values held as a list of LongRange chunks; membership, size and iteration all walk
 * the chunks in list order. The iterator chains each chunk's own iterator and moves to the next
 * chunk once the current one runs out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LongRangeSet implements LongSet, Iterable<Long> {
  public final List<LongRange> chunks = new ArrayList<>();

  @Override
  public boolean contains(long value) {
    for (LongRange chunk : chunks) {
      if (chunk.contains(value)) {
        return true;
      }
    }

    return false;
  }

  public int size() {
    int version = 0;

    for (LongRange chunk : chunks) {
      version += chunk.size();
    }

    return version;
  }

  public static List chunksOf(LongRangeSet aSet) {
    return aSet.chunks;
  }

  public List<LongRange> getChunks() {
    return chunks;
  }

  @Override
  public Iterator<Long> iterator() {
    class LongIterator implements Iterator<Long> {
      public Iterator<Long> current;

      public int index = 0;

      /**
       * Returns the active chunk iterator, opening the next chunk when none is active, or null
       * once every chunk has been opened.
       */
      public final Iterator<Long> currentIterator() {
        if (current != null) {
          return current;
        }

        if (index < chunksOf(LongRangeSet.this).size()) {
          current = ((LongRange) chunksOf(LongRangeSet.this).get(index++)).iterator();
          return current;
        }

        return null;
      }

      @Override
      public boolean hasNext() {
        Iterator<Long> i = currentIterator();
        // Skips chunks whose iterators are already empty, so an empty range between full ones does
        // not end iteration early.
        while (i != null && !i.hasNext()) {
          current = null;
          i = currentIterator();
        }
        return i != null;
      }

      @Override
      public Long next() {
        long nextValue = currentIterator().next();
        // Dropping an exhausted iterator right away lets the next call open the following chunk.
        if (!currentIterator().hasNext()) {
          current = null;
        }
        return nextValue;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    }

    return new LongIterator();
  }
}
