/*
 * Spaces list items using two shared dp values. applyEdgeSpacing pads every item and gives outer
 * margins only to the first and last positions, while setItemWidth narrows an item to the parent
 * width minus both outer gaps.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingHelper {
    /**
     * These are static, so every instance and every list shares the same padding and spacing.
     */
    public static int padding;
    public static int spacing;

    /**
     * 设置 View 的 margins。
     */
    public final void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Skips setLayoutParams when the margins already match, which avoids a new layout request
        // on every bind.
        if (layoutParams.leftMargin != left || layoutParams.topMargin != top
                || layoutParams.rightMargin != right || layoutParams.bottomMargin != bottom) {
            layoutParams.setMargins(left, top, right, bottom);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * padding 和 spacing 是两个静态变量，单位为 dp。
     * <p>
     * 本方法设置 View 的左右 padding。
     * <p>
     * 如果是第一个 view, 本方法设置左 margin（padding + spacing）。
     * <p>
     * 如果是最后一个 view, 本方法设置右 margin（padding + spacing）。
     */
    public void applyEdgeSpacing(View view, int position, int itemCount) {
        int paddingPx = DeviceUtils.dpToPx(view.getContext(), padding);
        view.setPadding(paddingPx, 0, paddingPx, 0);

        // If dpToPx gives 16 for padding and 8 for spacing, position 0 gets a start margin of 24.
        // With itemCount 1, that same item also gets an end margin of 24.
        int startMargin = (position == 0) ? paddingPx + DeviceUtils.dpToPx(view.getContext(), spacing) : 0;
        int endMargin = (position == itemCount - 1) ? paddingPx + DeviceUtils.dpToPx(view.getContext(), spacing) : 0;
        setMargins(view, startMargin, 0, endMargin, 0);
    }

    /**
     * 动态设置 View 的宽度：父布局宽度减去两侧的 (padding + spacing)。
     */
    public void setItemWidth(ViewGroup parent, View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 更新宽度
        int newWidth = parent.getWidth() - DeviceUtils.dpToPx(view.getContext(), (padding + spacing) * 2);
        lp.width = newWidth;
        view.setLayoutParams(lp);
    }
}
