/*
 * Page change listener that updates a row of indicator ImageViews and then forwards every callback
 * to an optional delegate set with setDelegate.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PageIndicatorController implements PageChangeListener {

    public ArrayList<ImageView> indicators;
    public int[] indicatorDrawables;
    public PageChangeListener delegate;

    public PageIndicatorController(ArrayList<ImageView> imageViews, int[] drawables) {
        indicators = imageViews;
        indicatorDrawables = drawables;
    }

    @Override
    public void onPageSelected(int position) {
        // indicatorDrawables[1] is the selected image and [0] the unselected one, so the array
        // needs at least two entries and position must index into indicators; e.g. position 2 of 4
        // marks view 2 and resets views 0, 1 and 3.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(position).setImageResource(indicatorDrawables[1]);
            if (position != i) {
                indicators.get(i).setImageResource(indicatorDrawables[0]);
            }
        }
        if (delegate != null) {
            delegate.onPageSelected(position);
        }
    }

    public void setDelegate(PageChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }
}
