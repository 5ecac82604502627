/*
 * Keeps one map view's info window and default marker, each created lazily on first request, plus
 * a set of cancellable listeners. clearAll cancels and empties the listeners under the set's lock,
 * then nulls every reference. After that, getDefaultMarker returns null and getInfoWindow builds a
 * window with a null map view.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashSet;
import java.util.Set;

import org.osmdroid.library.R;
import org.osmdroid.views.MapView;

/**
 * Holds reusable resources of a map view: the info window, the default marker
 * and registered listeners.
 */
public class MapOverlayHolder {
    public MapView mapView;
    public InfoWindow overlay, overlayBackup;
    public MarkerInfoWindow infoWindow;
    public Drawable defaultMarker;

    public final Set<CancellableJob2> listeners = new HashSet<>();

    public MapOverlayHolder(MapView mapView) {
        this.mapView = mapView;
    }

    public MarkerInfoWindow getInfoWindow() {
        // Created once and cached, so later calls return the same window.
        return null == infoWindow ? (infoWindow = new MarkerInfoWindow(
                R.layout.bonuspack_bubble, mapView)) : infoWindow;
    }

    public Drawable getDefaultMarker() {
        // Stays null while the map view or its context is missing, and is retried on the next
        // call.
        if (null == defaultMarker && null != mapView
                && null != mapView.getContext())
            defaultMarker = mapView.getContext().getResources()
                    .getDrawable(R.drawable.marker_default);

        return defaultMarker;
    }

    /**
     * Cancels all listeners and drops every held reference.
     */
    public void clearAll() {
        synchronized (listeners) {
            for (CancellableJob2 r : listeners) {
                r.cancel();
            }

            // then recycle the listeners.
            listeners.clear();
        }
        mapView = null;
        infoWindow = null;
        overlayBackup = overlay = null;
        defaultMarker = null;
    }

    public void addListener(CancellableJob2 r) {
        // A listener equal to one already held is stored only once, because the set uses equals
        // and hashCode.
        listeners.add(r);
    }

}
