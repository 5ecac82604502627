/*
 * Combines FusionRequester of T with Releasable into one type and adds no methods.
 */
package unnamed;

public interface ObservableCallback<T> extends FusionRequester<T>, Releasable {
}
