/*
 * Predicate interface that decides whether a given Marker4 is accepted.
 */
package unnamed;

public interface ItemFilter {

    boolean accepts(Marker4 t);
}
