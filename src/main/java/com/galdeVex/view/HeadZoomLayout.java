/*
 * A FrameLayout that takes over a downward drag and enlarges its first child in proportion to the
 * drag, then animates it back on release. onInterceptTouchEvent watches each gesture from its down
 * event and claims it once the finger moves far enough down; onTouchEvent then turns the drag
 * distance into a scale. downX, downY and zooming are shared by both handlers. restore drives the
 * same setScale through a ValueAnimator.
 */
package com.galdevex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉放大头部：可放大时（setZoomEnable(true)）向下拖动会按拖动距离放大第一个子控件（以顶边为轴），
 * 松手后回弹到原大小。
 */
public class HeadZoomLayout extends FrameLayout {

    /**
     * Upper bound on the scale; setScale clamps any larger value to it.
     */
    private static final float MAX_SCALE = 1.5f;
    /**
     * Platform touch slop in pixels; smaller movements are not treated as a drag.
     */
    private final int touchSlop;
    private boolean zoomEnable = true;
    /**
     * Set once a gesture qualifies as a zoom; intercept returns it, so from then on the gesture
     * goes to onTouchEvent instead of the children.
     */
    private boolean zooming;
    private float downX, downY;
    private ValueAnimator restoreAnimator;

    public HeadZoomLayout(Context context) {
        this(context, null);
    }

    public HeadZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!zoomEnable || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Needs downward movement beyond the slop that also exceeds the sideways movement,
                // e.g. dy 30 with dx 40 is not claimed, so sideways drags stay with the children.
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    zooming = true;
                }
                break;
            default:
                break;
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zoomEnable || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!zooming && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    zooming = true;
                }
                if (zooming) {
                    // Scale is 1 + dy / (2 × height), e.g. height 400 and dy 200 give 1.25,
                    // reaching the 1.5 cap at dy 400; dragging back above the start gives 1, and
                    // the max with 1 avoids division by zero before layout.
                    setScale(1f + Math.max(0f, dy) / (2f * Math.max(getHeight(), 1)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    // Only an active zoom needs animating back.
                    restore();
                }
                return true;
            default:
                return true;
        }
    }

    private void setScale(float scale) {
        View head = getChildAt(0);
        scale = Math.min(scale, MAX_SCALE);
        // Pivot at the horizontal centre of the top edge, so the head widens evenly and grows
        // downward only.
        head.setPivotX(head.getWidth() / 2f);
        head.setPivotY(0f);
        head.setScaleX(scale);
        head.setScaleY(scale);
    }

    private void restore() {
        // Cancels any running restore so two animators do not set the scale at once.
        if (restoreAnimator != null) {
            restoreAnimator.cancel();
        }
        // Animates from the current scale back to 1 over 200 ms.
        restoreAnimator = ValueAnimator.ofFloat(getChildAt(0).getScaleX(), 1f).setDuration(200);
        restoreAnimator.addUpdateListener(animation -> setScale((float) animation.getAnimatedValue()));
        restoreAnimator.start();
    }
}
