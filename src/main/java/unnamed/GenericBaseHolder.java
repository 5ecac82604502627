/*
 * Abstract collection of T that is also a T-to-T callback and a result sink; it adds no members.
 */
package unnamed;

public abstract class GenericBaseHolder<T> extends BaseCollection<T> implements TypedCallback<T, T>, ResultSink<T>
{
}
