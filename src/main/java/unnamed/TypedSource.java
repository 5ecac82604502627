/*
 * Declares a generic interface that adds nothing to Keyed<T>.
 */
package unnamed;

public interface TypedSource<T> extends Keyed<T> {

}
