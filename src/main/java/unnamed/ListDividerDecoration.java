/*
 * RecyclerView decoration that reserves a strip dividerSize pixels high under every item and
 * paints a divider into it. The divider can be the theme's listDivider drawable, a solid colour
 * from the five-argument constructor, or both, in which case both are drawn, with the colour on
 * top. getItemOffsets makes the space and onDraw fills it each frame, so the dividers move with
 * the items. In both orientations the strips run across the parent's width, less its padding and
 * the side offsets.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView的divider
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One attribute only, so the constructor reads it at index 0.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Stays null when the theme defines no listDivider; both draw methods check for null before
     * use, as they do for dividerPaint.
     */
    public Drawable divider;
    public Paint dividerPaint;

    /**
     * 默认1像素的宽度
     */
    public int dividerSize = 1;
    /**
     * Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; it picks the draw method, not
     * the layout of the gap.
     */
    public final int orientation;
    /**
     * Insets from the parent's padded edges; zero unless the five-argument constructor sets them,
     * and then both take the same value.
     */
    public int leftOffset;
    public int rightOffset;

    public ListDividerDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read.
        a.recycle();
    }

    /**
     * 使用颜色绘制
     *
     * @param size        分割线高度
     * @param color       分割线颜色
     * @param offsets     与两端的距离
     */
    public ListDividerDecoration(Context context, int orientation, int size, int color, int offsets) {
        this(context, orientation);

        this.dividerSize = size;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);

        leftOffset = offsets;
        rightOffset = offsets;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int totalItemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;//adapter没有设置的情况下, adapter=null
        int currentPos = parent.getChildAdapterPosition(view);

        // Every item, the last included, gets dividerSize pixels below it, whatever the
        // orientation; the default is 1 px.
        outRect.set(0, 0, 0, dividerSize);
    }

    /**
     * 绘制分隔线跟随item滚动
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Both draw the lines in the gap getItemOffsets leaves under each child. HORIZONTAL leaves
        // out the last visible child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制竖直布局分隔线
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // Example: width 1080, padding 16 on each side and offsets 32 give a strip from 48 to
        // 1032.
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightOffset;

        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            // Views placed by a RecyclerView carry RecyclerView.LayoutParams, so the cast holds
            // for its children.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's bottom margin and is dividerSize high.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            // When both the drawable and the paint are set, each covers the same rectangle.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制水平布局分隔线
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightOffset;

        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The space getItemOffsets reserved under the last child stays empty.
            if (i == childCount - 1) {
                break;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same geometry as drawVertical: strips under each child, not vertical lines beside
            // them.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
