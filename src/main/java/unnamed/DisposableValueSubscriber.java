/*
 * Final subclass of DisposableSubscriber over B that adds no members.
 */
package unnamed;

public final class DisposableValueSubscriber<T,B> extends DisposableSubscriber<B> {
}
