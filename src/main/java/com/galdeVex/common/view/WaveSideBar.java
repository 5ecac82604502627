/*
 * Draws the index items centred vertically in a strip barWidth wide at the right edge, and turns
 * touches in that strip into a selected index. onTouchEvent changes selected and touching, and
 * onDraw shows the highlight and bubble from them. The listener hears an item only when the
 * selection moves onto it.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galdevex.common.R;

/**
 * 索引侧边栏：索引项竖排在控件右侧，按住或滑过某一项时高亮它、在左边显示放大的气泡，并把该项和它的位置
 * 告诉监听器。侧边栏以外的触摸不处理，交给下面的控件。
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index, int position);
    }

    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These sizes are fixed in dp at construction and converted to pixels with the display
     * density.
     */
    private final float itemHeight;
    private final float barWidth;
    private final float bubbleRadius;
    private int selected = -1;
    private boolean touching;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(20);
        barWidth = dp(28);
        bubbleRadius = dp(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndexItems(String... items) {
        indexItems = items == null ? new String[0] : items;
        selected = -1;
        // The measured height depends on the item count, so a layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float barTop() {
        // Items are centred in the view's height: with height 600, itemHeight 60 and 5 items, the
        // first item starts at 150.
        return (getHeight() - itemHeight * indexItems.length) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * indexItems.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = barTop();
        float centerX = getWidth() - barWidth / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            // Each item sets size, bold and colour again, because the bubble drawn below leaves
            // the shared paint changed.
            boolean current = i == selected && touching;
            textPaint.setTextSize(dp(current ? 14 : 12));
            textPaint.setFakeBoldText(current);
            textPaint.setColor(current ? bubblePaint.getColor() : Color.GRAY);
            float baseline = top + itemHeight * i + itemHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(indexItems[i], centerX, baseline, textPaint);
        }
        if (touching && selected >= 0) {
            float cy = top + itemHeight * selected + itemHeight / 2f;
            // The bubble sits to the left of the strip, its centre one and a half radii further
            // out, level with the selected item.
            float cx = getWidth() - barWidth - bubbleRadius * 1.5f;
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            textPaint.setTextSize(dp(22));
            textPaint.setColor(Color.WHITE);
            canvas.drawText(indexItems[selected], cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the right-hand strip starts a gesture; later moves anywhere
                // keep selecting.
                if (event.getX() < getWidth() - barWidth) {
                    return false;
                }
                touching = true;
                // Cleared so select reports the item under the finger even when it was the last
                // one chosen.
                selected = -1;
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting hides the highlight and the bubble but keeps selected.
                touching = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(float y) {
        // Floor, then clamp: y 275 with top 150 and itemHeight 60 gives index 2, and touches above
        // or below the items pick the first or last item.
        int index = (int) Math.floor((y - barTop()) / itemHeight);
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onSelectIndexItem(indexItems[index], index);
            }
        }
        invalidate();
    }
}
