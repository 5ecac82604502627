/*
 * Gives every RecyclerView item the same outer offsets: top is twice the spacing, and each side
 * equals it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

  public int spacing;

  public SpacingItemDecoration2(int spacing) {
    this.spacing = spacing;
  }


  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    // With spacing 8 the item gets 16 above, 8 on the left and right, and no bottom offset.
    outRect.top = spacing * 2;
    outRect.left = spacing;
    outRect.right = spacing;
  }
}
