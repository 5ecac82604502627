/*
 * Abstract subclass of TypedBase that declares nothing of its own and keeps T.
 */
package unnamed;

public abstract class AbstractTypedBase<T> extends TypedBase<T> {
}
