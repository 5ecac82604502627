package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Skeletal implementation of a read-only {@link Iterator}. Subclasses implement
 * {@link #computeNext}, which either stores the next item with {@link #setNext}
 * or reports the end of the data with {@link #endOfData}.<br>
 * <br>
 * The {@link #remove remove} method is not supported.
 */
public abstract class AbstractLazyIterator<T> implements Iterator<T>, Disposable3 {

	public T next;
	/**
	 * Lifecycle state: 0 not ready, 1 ready (next holds an unconsumed item), 2 done, 3 failed. It
	 * starts at 0.
	 */
	public int state;

	/**
	 * Called when a lookahead step is performed. It must either call
	 * {@link #setNext} with the next item or {@link #endOfData} if there are no
	 * more items. If it does neither, or throws, the iterator stays in the
	 * failed state.
	 */
	public abstract void computeNext();

	/**
	 * Stores the next item and marks it as ready.
	 */
	public final void setNext(final T result) {
		this.next = result;
		this.state = 1; // ready
	}

	/**
	 * Once this is called, hasNext returns false and next throws, and computeNext is never called
	 * again.
	 */
	public final void endOfData() {
		this.state = 2; // done
	}

	/**
	 * Returns <em>false</em> if no more items exist and <em>true</em> if more
	 * items exist.
	 *
	 * @return true if next result exists
	 */
	@Override
	public boolean hasNext() {
		boolean result;
		switch (state) {
			case 0: // not ready
				result = tryToComputeNext();
				break;
			case 1: // ready
				result = true;
				break;
			case 2: // done
				result = false;
				break;
			default:
				throw new IllegalArgumentException("hasNext called when the iterator is "
								+ "in the FAILED state.");
		}
		return result;
	}

	public final boolean tryToComputeNext() {
		// A computeNext that throws leaves the state at 3, and later hasNext calls then throw
		// instead of retrying.
		this.state = 3; // failed, unless computeNext sets another state

		this.computeNext();

		/* The two expected states here are ready and done.  In either case,
		hasNext() returns true iff we are "ready". */
		return (this.state == 1);
	}

	@Override
	public T next() {
		T result;
		if (this.state == 1) {
			// next is ready, "consume" it by updating the state
			this.state = 0; // not ready
			result = this.next;
		} else {
			// No next has been computed yet, so let's try to compute it.
			if (this.state == 2 || !this.tryToComputeNext()) {
				throw new NoSuchElementException();
			}

			// And, finally, consume it.
			this.state = 0;
			result = this.next;
		}

		return result;
	}

	/**
	 * Not implemented.
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
