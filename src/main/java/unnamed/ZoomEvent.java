package unnamed;

import org.osmdroid.views.MapView;

/**
 * simple ZoomEvent implementation
 */
public class ZoomEvent {
    /** the source of zoomupdate event */
    public MapView source;
    /** the new zoom level */
    public double zoomLevel;

    /**
     * @param source MapView posting the event
     * @param zoomLevel new zoomLevel
     */
    public ZoomEvent(final MapView source, double zoomLevel) {
        this.source = source;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public String toString() {
        // Embeds the MapView's own toString, so the output depends on that class's string form.
        return "ZoomEvent [source=" + source + ", zoomLevel=" + zoomLevel + "]";
    }
}
