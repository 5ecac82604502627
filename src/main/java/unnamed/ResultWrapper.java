/*
 * Declares a final generic EventObserver with no members of its own.
 */
package unnamed;

public final class ResultWrapper<T> implements EventObserver<T> {
}
