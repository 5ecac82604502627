/*
 * Flattens arguments into one growing list. Arrays, collections, iterables and iterators each
 * contribute their elements, while add appends a single value as is. spread ignores null and
 * rejects any other type with UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Collects single values and spreads arrays, collections, iterables and
 * iterators into one list.
 */
public class SpreadableList {
	public final ArrayList<Object> list;

	public SpreadableList(final int initialCap) {
		this.list = new ArrayList<>(initialCap);
	}

	public void spread(final Object values) {
		if (null == values) {
			return;
		}

		// Collection is checked before Iterable because every Collection is also Iterable, so
		// collections use addAll rather than the element loop.
		if (values instanceof Object[]) {
			Object[] valueList = (Object[])values;

			if ((valueList).length > 0) {
				this.list.ensureCapacity(this.list.size() + valueList.length);
				Collections.addAll(list, valueList);
			}
		} else if (values instanceof Collection<?>) {
			this.list.addAll((Collection<?>)values);
		} else if (values instanceof Iterable<?>) {
			for (Object item : (Iterable<?>)values) {
				// Nested arrays or collections are added as single elements, not spread further.
				this.list.add(item);
			}
		} else if (values instanceof Iterator) {
			final Iterator<?> iterator = (Iterator<?>)values;
			// Drains the iterator, so the caller is left with an exhausted iterator.
			while (iterator.hasNext()) {
				this.list.add(iterator.next());
			}
		} else {
			throw new UnsupportedOperationException("Don't know how to spread "
							+ values.getClass());
		}
	}

	public int size() {
		return list.size();
	}

	public void add(Object value) {
		this.list.add(value);
	}

	public Object[] toArray(Object[] array) {
		return this.list.toArray(array);
	}
}
