/*
 * Adds vertical gaps between RecyclerView items. Every item gets spacing below it, and every item
 * except adapter position 0 also gets spacing above; position 0 gets it only while
 * applyToFirstItem is true. Neighbouring items are therefore twice the spacing apart, so a spacing
 * of 8 leaves 16 pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public boolean applyToFirstItem = true;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            if (applyToFirstItem) {
                outRect.top = spacing;
            }

        } else {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
