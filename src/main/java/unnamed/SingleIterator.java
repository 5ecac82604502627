/*
 * Yields one stored value a single time, then reports no more elements and drops its reference to
 * the value.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator with one item.
 */
public class SingleIterator implements Iterator {
    public boolean hasValue = true;
    public Object value;

    public SingleIterator(Object element) {
        this.value = element;
    }

    @Override
    public boolean hasNext() {
        return this.hasValue;
    }

    @Override
    public Object next() {
        // A call made after the value was taken returns null instead of throwing
        // NoSuchElementException.
        Object v = this.value;
        this.value = null;
        this.hasValue = false;
        return v;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove() is not supported by this iterator");
    }
}
