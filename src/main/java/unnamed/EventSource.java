/*
 * Single-method source that connects an EventObserver; observers of any supertype of T are
 * accepted.
 */
package unnamed;

@FunctionalInterface
public interface EventSource<T> {

    void subscribe(EventObserver<? super T> observer);

}
