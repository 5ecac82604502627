/*
 * Declares an abstract generic type that is both a BaseBinder and a Subscriber of the same element
 * type.
 */
package unnamed;

public abstract class AbstractHolder<T> extends BaseBinder<T> implements Subscriber<T> {
}
