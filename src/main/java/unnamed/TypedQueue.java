package unnamed;

/**
 * Base interface definition for typed queues.
 * 
 * @param <T> the type of elements present in the collection
 */
public interface TypedQueue<T> extends PollableQueue<T> {

	/**
	 * Poll a typed element from the Queue.
	 */
	@Override
	T poll();
}
