/*
 * Links a content view to a RefreshLayout. It finds the inner view that really scrolls, reports
 * whether refresh or load-more may start, plays fling animations back as scrolling, and moves the
 * content and pinned views by an offset. setFixedViews calls dispatchScroll first to choose the
 * scroll target. When a head or tail is given, it also wraps the content in a FrameLayout, so
 * rootView becomes the wrapper while contentView keeps the original view. onTouch updates the
 * scroll target and the touch point stored in the TouchState, and onFling returns this object as
 * the listener whose onAnimationUpdate scrolls the target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.common.R;

import java.util.LinkedList;

public class RefreshController implements
        ScrollHandler, BooleanPairListener, ValueAnimator.AnimatorUpdateListener
{
    /**
     * This is the view that fling animations scroll. It starts as the constructor's view and is
     * replaced by dispatchScroll and onTouch.
     */
    public View scrollTarget;
    /**
     * The pinned views from setFixedViews; offsetViews moves fixedTop only downward and
     * fixedBottom only upward.
     */
    public View fixedTop;
    public View fixedBottom;
    /**
     * Holds the last animated value applied. onAnimationUpdate scrolls by the difference from it,
     * and onFling sets it to the fling delta.
     */
    public int lastOffset = 0;
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;

    /**
     * Holds the content view until setFixedViews wraps it and the FrameLayout wrapper after that;
     * touch points are made relative to it.
     */
    public View rootView;
    public TouchState state;
    /**
     * Always holds the view passed to the constructor; offsetViews looks up head and tail ids in
     * it and translates it.
     */
    public View contentView;

    public RefreshController(@NonNull View view) {
        this.state = new TouchState();

        this.scrollTarget = view;
        this.rootView = view;
        this.contentView = view;
    }

    @Override
    public void onTouch(MotionEvent e) {
        PointF point = new PointF(e.getX(), e.getY());
        // Subtracting the root's left and top makes the point relative to rootView, which is the
        // frame findTouchedChild tests against.
        point.offset(-rootView.getLeft(), -rootView.getTop());

        // The hit test runs only after dispatchScroll has picked a view other than the root, and
        // the current target is kept when no child is hit.
        if (scrollTarget != rootView) {
            this.scrollTarget = findTouchedChild(
                    this.rootView,
                    point,
                    this.scrollTarget
            );
        }

        if (scrollTarget == rootView)
            this.state.lastTouch = null;
        else this.state.lastTouch = point;
    }

    /**
     * Looks for the scroll target below the given view, descending further
     * while the found view is a nested scrolling parent but not a nested
     * scrolling child.
     *
     * @param x the view to start from
     * @param l the refresh layout the found views are dispatched to
     */
    public void dispatchScroll(View x, RefreshLayout l) {
        View p = null;

        final boolean preview = this.rootView.isInEditMode();
        while (p == null || p instanceof NestedScrollingParent
                && !(p instanceof NestedScrollingChild))
        {
            View y = findScrollableChild(x, p == null);

            // findScrollableChild returns its start view when nothing scrollable lies below it, so
            // y == p means there is no deeper target and the loop ends.
            if (y == p) break;
            x = y;
            p = x;

            // nothing is dispatched in edit mode
            if (!preview) {
                ScrollDispatcher.dispatch(x, l, this);
            }
        }

        if (p != null) {
            this.scrollTarget = p;
        }
    }

    @Override
    public void setState(RefreshState state) {
        // A TouchState replaces the whole state, and any other RefreshState becomes the listener
        // of the current TouchState.
        if (state instanceof TouchState) {
            this.state = (TouchState) state;
        } else {
            this.state.listener = state;
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener onFling(int deltaY) {
        if (this.scrollTarget != null && deltaY != 0) {
            // A negative delta needs room to scroll down and a positive delta needs room to scroll
            // up. For example, deltaY = -300 on a list that can still scroll down stores
            // lastOffset = -300 and returns this. A zero delta, a missing target or no room
            // returns null.
            if ((deltaY < 0 && scrollTarget.canScrollVertically(1))
                    || (deltaY > 0 && scrollTarget.canScrollVertically(-1)))
            {
                this.lastOffset = deltaY;
                return this;
            }
        }

        return null;
    }

    /**
     * Returns the touched child view under the point, or {@code parent}
     * if no child is hit.
     *
     * @param parent the view returned when no child is hit
     */
    public View findTouchedChild(View v, PointF point, View parent) {
        if (!(v instanceof ViewGroup) || point == null) {
            return parent;
        }

        ViewGroup p = (ViewGroup) v;
        int count = p.getChildCount();
        PointF startPoint = new PointF();

        // Children are checked from last to first, so the one drawn on top wins where views
        // overlap.
        while (count > 0) {
            View child = p.getChildAt(count - 1);
            if (ViewUtils.pointInChild(p, child, point.x, point.y, startPoint)) {
                boolean checkScrollable = (child instanceof ViewPager)
                        || !ViewUtils.isScrollable(child);

                if (checkScrollable) {
                    // descend into ViewPagers and non-scrollable children
                    point.offset(startPoint.x, startPoint.y);
                    // A miss inside the child returns parent, the fallback, and not the child
                    // itself, so a non-scrollable leaf never becomes the result.
                    child = findTouchedChild(child, point, parent);
                    point.offset(-startPoint.x, -startPoint.y);
                }

                return child;
            }
            count--;
        }

        return parent;
    }

    @Override
    public void onToggle(boolean refreshEnabled, boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void offsetViews(int offset, int head, int tail) {
        // true if the head or tail view was offset
        boolean any = false;

        // -1 means no view id was given
        if (head != -1) {
            View headView = this.contentView.findViewById(head);
            if (headView != null) {
                // With offset 120 and a head id, the head moves down 120 and the content stays at
                // 0. An offset of zero or less only resets a head that was left below its place.
                if (offset > 0) {
                    headView.setTranslationY(offset);
                    any = true;
                } else if (headView.getTranslationY() > 0) {
                    headView.setTranslationY(0);
                }
            }
        }

        if (tail != -1) {
            View tailView = this.contentView.findViewById(tail);
            if (tailView != null) {
                if (offset < 0) {
                    tailView.setTranslationY(offset);
                    any = true;
                } else if (tailView.getTranslationY() < 0) {
                    tailView.setTranslationY(0);
                }
            }
        }

        // The content moves only when neither the head nor the tail took the offset, so the offset
        // is applied once.
        if (!any) contentView.setTranslationY(offset);
        else contentView.setTranslationY(0);

        if (fixedTop != null) {
            // Pinned views follow only in their own direction: offset 120 moves fixedTop by 120
            // and fixedBottom by 0, while offset -80 moves fixedTop by 0 and fixedBottom by -80.
            fixedTop.setTranslationY(Math.max(0, offset));
        }

        if (fixedBottom != null) {
            fixedBottom.setTranslationY(Math.min(0, offset));
        }
    }

    @Override
    @NonNull
    public View getView() {
        return rootView;
    }

    /**
     * Breadth-first search for the first scrollable view below {@code v}.
     *
     * @param v         the view to start the search from
     * @param firstTime whether {@code v} itself may be returned as scrollable
     * @return the scrollable view found, or {@code v} if there is none
     */
    public View findScrollableChild(View v, boolean firstTime) {
        LinkedList<View> q = new LinkedList<>();
        q.add(v);
        View result = null;

        // Children are queued in index order, so shallower views are found before deeper ones, and
        // null entries are skipped.
        while (q.size() > 0 && result == null) {
            View x = q.poll();
            if (x == null) {
                continue;
            }
            // When firstTime is false, the start view is not returned even if it scrolls, which
            // lets dispatchScroll search below a target it already holds.
            if ((firstTime || x != v) && ViewUtils.isScrollable(x)) {
                result = x;
                continue;
            }
            if (x instanceof ViewGroup) {
                ViewGroup y = (ViewGroup) x;
                for (int i = 0; i < y.getChildCount(); i++) {
                    q.add(y.getChildAt(i));
                }
            }
        }

        if (result != null) return result;
        // no scrollable view found
        return v;
    }

    @Override
    @NonNull
    public View getScrollTarget() {
        return scrollTarget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast straight to int, so the animator must produce Integer values.
        int value = (int) animation.getAnimatedValue();
        try {
            float scale = scrollTarget.getScaleY();

            // Scrolls by the change since the last frame, scaled by scaleY: going from lastOffset
            // 40 to value 100 at scale 1 scrolls 60 pixels.
            float amount = (value - lastOffset) * scale;

            if (scrollTarget instanceof AbsListView) {
                ViewUtils.scrollListBy((AbsListView) scrollTarget, (int) amount);
            } else {
                scrollTarget.scrollBy(0, (int) amount);
            }
        } catch (Throwable e) {
            // Errors while scrolling are printed and swallowed, and lastOffset still moves on, so
            // the next frame does not repeat this step.
            e.printStackTrace();
        }

        this.lastOffset = value;
    }

    @Override
    public boolean canRefresh() {
        return refreshEnabled && state.checkRefresh(rootView);
    }

    @Override
    public boolean canLoadMore() {
        return loadMoreEnabled && state.checkLoadMore(rootView);
    }

    @Override
    public void setFixedViews(RefreshLayout srl, View head, View tail) {
        dispatchScroll(this.rootView, srl);
        // dispatchScroll runs even when there are no fixed views; the wrapping below happens only
        // when a head or tail is given.
        if (head == null && tail == null) return;
        fixedTop = head;
        fixedBottom = tail;

        // Wrap the content in a FrameLayout that also hosts the fixed views
        ViewGroup layout = new FrameLayout(this.rootView.getContext());

        // The wrapper takes rootView's index and original layout params in the host layout, while
        // rootView fills the wrapper at index 0.
        int index = srl.getLayoutHost()
                .getLayout()
                .indexOfChild(this.rootView);

        srl.getLayoutHost()
                .getLayout()
                .removeView(this.rootView);

        ViewGroup.LayoutParams origin = this.rootView.getLayoutParams();

        layout.addView(
                this.rootView, 0,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        srl.getLayoutHost()
                .getLayout()
                .addView(layout, index, origin);

        // From here on, getView, canRefresh, canLoadMore and the touch offsets in onTouch use the
        // wrapper.
        this.rootView = layout;

        if (head != null) {
            head.setTag(R.id.srl_tag, "fixed-top");

            ViewGroup.LayoutParams params = head.getLayoutParams();

            ViewGroup p = (ViewGroup) head.getParent();
            int idx = p.indexOfChild(head);
            p.removeView(head);

            params.height = ViewUtils.measureHeight(head);
            // The same params object, now with the measured height, is used for the Space that
            // keeps the head's old slot and for the head laid over the content.
            p.addView(new Space(layout.getContext()), idx, params);

            layout.addView(head, 1, params);
        }

        if (tail != null) {
            tail.setTag(R.id.srl_tag, "fixed-bottom");

            ViewGroup.LayoutParams params = tail.getLayoutParams();

            ViewGroup p = (ViewGroup) tail.getParent();
            int idx = p.indexOfChild(tail);
            p.removeView(tail);

            // p2 is copied before params.height changes, so the tail keeps its own size in the
            // wrapper, where gravity pins it to the bottom.
            FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(params);
            params.height = ViewUtils.measureHeight(tail);

            p.addView(new Space(layout.getContext()), idx, params);
            p2.gravity = Gravity.BOTTOM;

            layout.addView(tail, 1, p2);
        }
    }

    @Override
    public void setDragEnabled(boolean drag) {
        this.state.dragEnabled = drag;
    }
}
