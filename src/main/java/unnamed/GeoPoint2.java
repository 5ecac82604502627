/*
 * Read-only pair of latitude and longitude coordinates, each a double.
 */
package unnamed;

public interface GeoPoint2 {
    double getLatitude();

    double getLongitude();
}
