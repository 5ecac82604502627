/*
 * Final generic class implementing ValueHolder that declares no members of its own.
 */
package unnamed;

public final class TypedValueHolder<T> implements ValueHolder<T> {

}
