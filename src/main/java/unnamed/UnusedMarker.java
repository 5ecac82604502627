/*
 * Declares a memberless final class whose only constructor is the implicit public one.
 */
package unnamed;

public final class UnusedMarker {
}
