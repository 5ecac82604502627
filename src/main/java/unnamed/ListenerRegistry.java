/*
 * Interface to attach and detach GeoPoint2 tiles, test ranges and scale positions.
 */
package unnamed;

public interface ListenerRegistry {
    boolean isActive();

    void attach(GeoPoint2 tile);
    void detach(GeoPoint2 tile);

    boolean isInRange(int tileHeight, int left);

    double scale(double maxPosition);

    boolean isEmpty();
}
