/*
 * Declares an empty final class whose constructor only calls Object's constructor.
 */
package unnamed;

public final class UnusedMarkerA2 {
    public UnusedMarkerA2() {
        super();
    }
}
