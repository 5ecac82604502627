/*
 * Adds a right inset after each item of a horizontal list except the last, converting the dp gap
 * to pixels on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap in dp after every item of a horizontal list except the last.
 */
public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spaceDp;

    public HorizontalSpacingDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last item and views without a position get no inset. For example, spaceDp 8 at
        // density 2.75 gives 22 px, and at density 1.5 gives 12 px.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.right = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
        }
    }
}
