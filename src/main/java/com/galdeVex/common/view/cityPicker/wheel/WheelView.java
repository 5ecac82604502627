/*
 * Keeps the wheel as currentItem plus a pixel offset. onTouchEvent moves offset, scrollToItem
 * animates it and commits the new item through setItem, and onDraw paints rows from both. Because
 * of this, the picture stays the same when offset is reset as currentItem changes. Row height
 * follows the paint's text size, which setViewAdapter can change.
 */
package com.galdevex.common.view.cityPicker.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnWheelChangedListener;
import unnamed.WheelAdapter;

/**
 * A wheel picker: visibleItems rows of the adapter's texts with the current item in the middle
 * row. Dragging scrolls the wheel and it settles on the nearest item; a tap on another row tells
 * the changing listeners which item was tapped. Selection listeners hear every change of the
 * current item (old and new index). Not cyclic: the wheel stops at its first and last item.
 */
public class WheelView extends View {

    public interface OnWheelSelectionListener {
        void onSelected(WheelView wheel, int oldValue, int newValue);
    }

    public WheelAdapter adapter;
    public int visibleItems = 5;
    public boolean cyclic;
    public int currentItem;
    /**
     * Scroll offset in pixels from the current item; positive shows later items.
     */
    public float offset;
    /**
     * downY is where the touch began and decides whether it is a drag; lastY is the previous move,
     * so each move adds only its own distance.
     */
    public float downY;
    public float lastY;
    public boolean dragging;
    /**
     * The one running scroll; it is cancelled before another scroll or a new touch, so only one
     * animation drives offset.
     */
    public ValueAnimator animator;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final List<OnWheelSelectionListener> selectionListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // adapter must be non-null here; when it supplies an item view, its text size and colour
        // are copied to the paint, which also sets the row height.
        TextView itemView = adapter.getItemView();
        if (itemView != null) {
            paint.setTextSize(itemView.getTextSize());
            paint.setColor(itemView.getCurrentTextColor());
        }
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index, boolean animated) {
        scrollToItem(index, animated, 300);
    }

    /**
     * Moves to the item; with animation over the given time, else at once.
     */
    public void scrollToItem(int index, boolean animated, int durationMs) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped into range: with 10 items, index 15 becomes 9 and -2 becomes 0.
        int target = Math.max(0, Math.min(count - 1, index));
        if (animator != null) {
            // cancel also runs the old animation's end listener, so the wheel first snaps to that
            // animation's target.
            animator.cancel();
        }
        if (!animated) {
            offset = 0;
            setItem(target);
            invalidate();
            return;
        }
        // offset runs from its current value to (target - currentItem) rows, which puts the target
        // in the middle while currentItem is unchanged; for example, currentItem 2, row height 80,
        // offset 50 and target 4 give a distance of 110, so offset runs from 50 to 160.
        float distance = (target - currentItem) * getItemHeight() - offset;
        float start = offset;
        int from = currentItem;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            offset = start + distance * (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Resetting offset and committing the item together leave the same picture, so the
                // last frame does not jump.
                offset = 0;
                setItem(target);
                invalidate();
            }
        });
        // When there is nothing to move, no animation starts, so no end callback runs either.
        if (from != target || start != 0) {
            animator.start();
        }
    }

    public final void setItem(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            // A copy is iterated, so a listener may add or remove listeners during the call;
            // nothing is redrawn here.
            for (OnWheelSelectionListener listener : new ArrayList<>(selectionListeners)) {
                listener.onSelected(this, old, index);
            }
        }
    }

    /**
     * Redraws with the adapter's current items; the current item is kept in range.
     */
    public void invalidateWheel(boolean clearCaches) {
        int count = getItemsCount();
        if (currentItem >= count) {
            // Keeps the index valid when the adapter shrinks: 7 with 5 items becomes 4, and 0
            // items give 0; selection listeners are not told.
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addSelectionListener(OnWheelSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public final float getItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int alpha = paint.getAlpha();
        // Draws one row more than half on each side, so rows entering at the edges during a scroll
        // appear; shift adds the whole rows already scrolled. With 5 visible items, currentItem 4,
        // offset 170 and row height 80, half is 3, shift is 2, and rows 3 to 9 are tried.
        int half = visibleItems / 2 + 1;
        int shift = (int) (offset / itemHeight);
        for (int i = currentItem + shift - half; i <= currentItem + shift + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight - offset;
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            // Fades with distance from the centre, never below 20% of the paint's alpha; that
            // alpha is restored after the loop for the lines.
            paint.setAlpha((int) (alpha * Math.max(0.2f, 1f - distance)));
            CharSequence text = adapter.getItemText(i);
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        paint.setAlpha(alpha);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the gesture once the wheel has the
                // down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A movement of more than a quarter row from the down point makes it a drag;
                // smaller moves still shift offset but end as a tap.
                if (Math.abs(event.getY() - downY) > itemHeight / 4) {
                    dragging = true;
                }
                offset += lastY - event.getY();
                // Clamped so the first and last items can reach the middle but not pass it: with
                // 10 items, currentItem 2 and row height 80, the range is -160 to 560.
                offset = Math.max(-currentItem * itemHeight, Math.min((count - 1 - currentItem) * itemHeight, offset));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Settles on the nearest row: offset 130 with row height 80 rounds to 2 rows
                    // past currentItem.
                    scrollToItem(currentItem + Math.round(offset / itemHeight), true, 200);
                } else {
                    offset = 0;
                    invalidate();
                    // The tapped row is counted from the middle at the lift point; with height
                    // 400, row height 80 and y 330, it is 2 rows below. The wheel itself does not
                    // move.
                    int tapped = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (tapped >= 0 && tapped < count) {
                        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                            listener.onChanged(this, tapped);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
