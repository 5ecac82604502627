/*
 * Contract for a list of MapOverlay items that also receives an osmdroid MapView's lifecycle,
 * drawing, key and touch-gesture callbacks. Key and gesture handlers return a boolean, which by
 * the usual osmdroid overlay convention reports whether the event was consumed. Because the
 * interface extends List itself, implementers hold the overlays directly.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import org.osmdroid.views.MapView;

public interface MapOverlayListener extends List<MapOverlay> {

    public void onDetach(MapView mapView);

    public List<MapOverlay> getOverlayItems();

    public boolean onKeyDown(int keyCode, KeyEvent event, MapView mapView);

    public boolean onKeyUp(int keyCode, KeyEvent event, MapView mapView);

    public boolean onTouchEvent(MotionEvent event, MapView mapView);

    public boolean onSnapToItem(int x, int y, Point snapPoint,
                                  MapProjection projection);

    public boolean onTouchDown(MotionEvent event, MapView mapView);

    public void onResume();

    public boolean onFling(MotionEvent pEvent1, MotionEvent pEvent2,
            float pVelocityX, float pVelocityY, MapView mapView);

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY, MapView mapView);

    public boolean onShowPress(MotionEvent e, MapView mapView);

    public boolean onSingleTap(MotionEvent e, MapView mapView);

    public boolean onDoubleTap(MotionEvent e, MapView mapView);

	public void setOverlayListener(MapTileLayer tileLayer);

    public boolean onHold(MotionEvent event, MapView mapView);

    public boolean onDown(MotionEvent event, MapView mapView);

    /**
     * Returns nothing, unlike the other gesture handlers, so it cannot report whether the long
     * press was consumed.
     */
    public void onLongPress(MotionEvent event, MapView mapView);

    public void destroy();

    public void draw(final Canvas canvas, final MapView mapView);

    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView);
}
