/*
 * Draws the page held by one PageLoader, which it creates for a book and feeds with the view's
 * size. The loader gets the size at creation if the view is already measured, and again on every
 * size change; it draws in onDraw. Taps are split into thirds by x, and touch phases are reported
 * to an optional TouchListener.
 */
package com.galdevex.poem.study.weight.txt.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.galdevex.poem.study.weight.txt.bean.CollBookBean;

import unnamed.PageLoader;

/**
 * Shows the page its PageLoader lays out. A tap in the middle third calls onCenterClick; a tap
 * left of it turns back, right of it forward, when the listener allows it.
 */
public class PageView extends View {

    /**
     * Callbacks in touch order: onTouchStart on down, then onCenterClick for a middle tap or
     * isPageTurnAllowed for a side tap, then onTouchEnd after every up; cancel is called instead
     * on a cancelled gesture.
     */
    public interface TouchListener {
        void onTouchStart();

        void onTouchEnd();

        void cancel();

        void onCenterClick();

        boolean isPageTurnAllowed();
    }

    private PageLoader pageLoader;
    private TouchListener touchListener;

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier loader; if the view already has a width, the loader is sized at once,
     * otherwise onSizeChanged sizes it after layout.
     */
    public PageLoader createPageLoader(CollBookBean collBook) {
        pageLoader = new PageLoader(this, collBook);
        if (getWidth() > 0) pageLoader.prepareDisplay(getWidth(), getHeight());
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) pageLoader.prepareDisplay(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageLoader != null) pageLoader.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) touchListener.onTouchStart();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // Example: width 1080 gives third 360; x in (360, 720) is the center, x up to 360
            // turns back, and x from 720 turns forward.
            int third = getWidth() / 3;
            if (x > third && x < getWidth() - third) {
                if (touchListener != null) touchListener.onCenterClick();
            } else if (pageLoader != null && (touchListener == null || touchListener.isPageTurnAllowed())) {
                if (x <= third) pageLoader.prevPage();
                else pageLoader.nextPage();
            }
            if (touchListener != null) touchListener.onTouchEnd();
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (touchListener != null) touchListener.cancel();
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture after the
        // down.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
