/*
 * Holds one shared EmptyIteratorImpl instance, exposed as the constant EMPTY.
 */
package unnamed;

public final class EmptyIteratorHolder {

    public static final EmptyIterator EMPTY = new EmptyIteratorImpl();
}
