/*
 * Abstract BaseValue of type T that is also an EventObserver of T, with no members of its own.
 */
package unnamed;

public abstract class AbstractValueHolder<T> extends BaseValue<T> implements EventObserver<T> {
}
