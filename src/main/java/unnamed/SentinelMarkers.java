/*
 * Holds one shared marker object labeled REMOVE_PREPARED, created once when the class loads.
 */
package unnamed;

public final class SentinelMarkers {
    public static final Object removePreparedMarker = new ResultMarker("REMOVE_PREPARED");
}
