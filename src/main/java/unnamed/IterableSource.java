package unnamed;

import java.util.Iterator;

/**
 * A source of values that are returned through its iterator.
 *
 * @param <T> the type of the values.
 */
public interface IterableSource<T> {
    /**
     * Returns an iterator over the values.
     * @return a new Iterator instance that returns the values.
     */
    Iterator<T> iterator();
}
