/*
 * Web Mercator projection that maps longitude linearly and latitude through the Mercator formula
 * into unit coordinates in [0, 1].
 */
package unnamed;

public class WebMercatorProjection extends MapProjection {

    @Override
    public double getMaxLongitude() {
        return 180.0d;
    }

    @Override
    public double getMinLongitude() {
        return -180.0d;
    }

    @Override
    public double getMaxLatitude() {
        return 85.05112877980658d;
    }

    @Override
    public double getMinLatitude() {
        return -85.05112877980658d;
    }

    @Override
    public double longitudeToUnit(double longitude) {
        // Linear mapping in which -180 gives 0, 0 gives 0.5 and 180 gives 1. unitToLongitude
        // reverses it.
        return (longitude - getMinLongitude()) / (getMaxLongitude() - getMinLongitude());
    }

    @Override
    public double unitToLongitude(double unit) {
        return getMinLongitude() + ((getMaxLongitude() - getMinLongitude()) * unit);
    }

    // Mercator y in [0, 1], with the north edge at 0
    @Override
    public double latitudeToY(double latitude) {
        double latRad = (3.141592653589793d * latitude) / 180.0d;
        // The divisor is 4π. Latitude 0 gives 0.5, and the ±85.0511 latitude limits give 0 at the
        // north edge and 1 at the south edge.
        return 0.5d - (Math.log((1.0d + Math.sin(latRad)) / (1.0d - Math.sin(latRad))) / 12.566370614359172d);
    }

    @Override
    public double yToLatitude(double y) {
        // Reverses latitudeToY: y = 0.5 gives 90 - atan(1)·360/π = 90 - 90 = 0.
        return 90.0d - ((Math.atan(Math.exp(((y - 0.5d) * 2.0d) * 3.141592653589793d)) * 360.0d) / 3.141592653589793d);
    }
}
