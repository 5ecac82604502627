/*
 * Info window that remembers the Marker2 it was opened for and shows that marker's drawable in the
 * imageId view, hiding the image when the marker has none. Closing the window clears the
 * remembered marker.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.osmdroid.views.MapView;

/**
 * simple implementation to open and close an infowindow on a map
 */
public class BubbleInfoWindow extends OverlayHolder {
    public Marker2 marker;

    public Marker2 getMarker() {
        return marker;
    }

    @Override
    public void onClose() {
        super.onClose();
        marker = null;
    }

    @Override
    public void onOpen(final Object item) {
        super.onOpen(item);
        // The item must be a Marker2, or this cast throws ClassCastException.
        marker = (Marker2) item;

        // Without a view the marker is still recorded, but the image is left untouched.
        if (mView == null) {
            Log.w("OsmDroid", "Error trapped, MarkerInfoWindow.open, mView is null!");
            return;
        }

        final ImageView imageView = mView.findViewById(imageId);
        final Drawable drawable = marker.getDrawable();
        if(drawable != null){
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    public BubbleInfoWindow(final int layoutResId, final MapView mapView) {
        super(layoutResId, mapView);
    }
}
