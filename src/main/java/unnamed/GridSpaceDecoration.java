/*
 * Sets per-cell insets so a grid of spanCount columns has equal gaps of spacing pixels. It finds
 * each child's column from its adapter position, and its first-row status from whether that
 * position is below spanCount.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spacing pixels between the cells of a grid of spanCount columns; with
 * includeEdge 1 the outer edges get the gap too.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean includeEdge;

    public GridSpaceDecoration(int spacing, int spanCount) {
        this(spacing, spanCount, 0);
    }

    public GridSpaceDecoration(int spacing, int spanCount, int includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge != 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) has no column, and a zero span would divide by zero, so both cases
        // leave the offsets unset.
        if (position < 0 || spanCount <= 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 columns, left and right become 30/10, 20/20 and 10/30, so
            // every inner gap sums to 30 and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // Without edges, spacing 30 and 3 columns give 0/20, 10/10 and 20/0: outer edges stay
            // flush while inner gaps still total 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
