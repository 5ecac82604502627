/*
 * An Element that can also be iterated over Element values.
 */
package unnamed;

public interface Sequence
        extends Element, Iterable<Element> {
}
