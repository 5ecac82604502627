package unnamed;

/**
 * Declares nothing, so EventObserver can leave no abstract method to implement.
 */
public final class EventObserverAdapter<T> implements EventObserver<T> {

}
