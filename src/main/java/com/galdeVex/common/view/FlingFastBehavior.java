/*
 * Extends the app bar behavior so that a touch stops a running fling, and the nested scroll events
 * that follow are ignored until the scroll ends. onNestedPreScroll records a non-touch scroll as a
 * fling in isFling. onInterceptTouchEvent turns that into flingBlocked and, on ACTION_DOWN,
 * cancels the parent's fling runnable and scroller through reflection. onStopNestedScroll clears
 * both flags.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FlingFastBehavior extends AppBarLayout.Behavior {

    public boolean isFling;
    public boolean flingBlocked;

    public FlingFastBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        // Recomputed on each intercepted event, so flingBlocked stays set only while isFling is
        // still true from an unfinished non-touch scroll.
        flingBlocked = false;
        if (isFling)
            flingBlocked = true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            stopFling(child);
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Tries "mFlingRunnable" two classes above the runtime class, then "flingRunnable" three
     * classes above. The levels are counted from getClass(), so a further subclass would shift
     * them.
     */
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
    }

    /**
     * Uses the same two-name lookup as getFlingRunnableField, here for the parent's OverScroller.
     */
    public final Field getScrollerField() throws NoSuchFieldException {
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
    }

    // Reflectively cancels a running fling of the parent behavior
    public final void stopFling(AppBarLayout abl) {
        try {
            Field fieldFlingRunnable = getFlingRunnableField();
            Field fieldScroller = getScrollerField();
            fieldFlingRunnable.setAccessible(true);
            fieldScroller.setAccessible(true);

            // Both values are read from this behavior instance, and either may be null when no
            // fling is in progress.
            Runnable runnable = (Runnable) fieldFlingRunnable.get(this);
            OverScroller overScroller = (OverScroller) fieldScroller.get(this);

            if (runnable != null) {
                abl.removeCallbacks(runnable);
                fieldFlingRunnable.set(this, null);
            }

            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }

        } catch (NoSuchFieldException e) {
            // If a field is missing or not accessible, the error is only printed and the fling
            // keeps running.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A pre-scroll of type TYPE_NON_TOUCH comes from a fling of the scrolling child rather
        // than from a finger.
        if (type == ViewCompat.TYPE_NON_TOUCH)
            isFling = true;
        // While blocked, the app bar neither consumes nor moves for these deltas.
        if (!flingBlocked)
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (!flingBlocked)
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Both flags are cleared after super, so the next gesture starts unblocked.
        isFling = false;
        flingBlocked = false;
    }
}
