/*
 * Zooms an AppBarLayout's header image when a touch scroll pulls down at the top, and restores it
 * when the nested scroll stops. After each layout it looks for the image as the first child of a
 * CollapsingToolbarLayout and records the bar and image heights. Pull-downs scale the image and
 * push the bar's bottom edge down. On stop the zoom animates back over 220 ms, or snaps back if a
 * fling with velocityY above 100 came first.
 */
package com.galdevex.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    public int layoutHeight;
    public int imageHeight;
    public float zoomScale;
    public ImageView imageView;
    public float dragDistance;
    /**
     * Set at the start of every nested scroll and cleared by a fling with velocityY above 100; it
     * decides between animated and instant release.
     */
    public boolean isZoomRelease;
    public ValueAnimator zoomAnimator;
    public int newBottom;

    private void onZoomAnimation(AppBarLayout appBarLayout, ValueAnimator valueAnimator) {
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        this.imageView.setScaleX(animatedValue);
        this.imageView.setScaleY(animatedValue);
        // Moves the bottom edge linearly from newBottom back to layoutHeight: with 700 and 600, a
        // fraction of 0.5 gives 650.
        appBarLayout.setBottom((int) (this.newBottom - (((float) (this.newBottom - this.layoutHeight)) * valueAnimator.getAnimatedFraction())));
    }

    public final void initImage(AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        this.layoutHeight = appBarLayout.getHeight();
        View childAt = appBarLayout.getChildAt(0);
        if (childAt instanceof CollapsingToolbarLayout) {
            View imageChild = ((CollapsingToolbarLayout) childAt).getChildAt(0);
            if (imageChild instanceof ImageView) {
                ImageView imageView = (ImageView) imageChild;
                this.imageView = imageView;
                this.imageHeight = imageView.getHeight();
            }
        }
    }

    public final void releaseZoom(AppBarLayout appBarLayout) {
        // dragDistance is only raised by applyZoom, which only runs with imageView set, so the
        // image is non-null past this check.
        if (this.dragDistance > 0.0f) {
            this.dragDistance = 0.0f;
            if (this.isZoomRelease) {
                this.zoomAnimator = ValueAnimator.ofFloat(this.zoomScale, 1.0f).setDuration(220);
                this.zoomAnimator.addUpdateListener(valueAnimator -> this.onZoomAnimation(appBarLayout, valueAnimator));
                this.zoomAnimator.start();
                return;
            }
            this.imageView.setScaleX(1.0f);
            this.imageView.setScaleY(1.0f);
            appBarLayout.setBottom(this.layoutHeight);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY) {
        if (velocityY > 100.0f) {
            this.isZoomRelease = false;
        }
        return super.onNestedPreFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY);
    }

    public final void applyZoom(AppBarLayout appBarLayout, int dy) {
        // dy is negative while pulling down, so the pull adds distance; pushing up in the zoomed
        // state subtracts it.
        this.dragDistance = dragDistance + ((float) (-dy));
        this.dragDistance = Math.min(this.dragDistance, 500.0f);
        // Scale is 1 plus the share of 500 px dragged, so 250 px gives 1.5 and the cap gives 2;
        // max keeps it at 1 when pushing up drives the distance below zero.
        this.zoomScale = Math.max(1.0f, (this.dragDistance / 500.0f) + 1.0f);
        this.imageView.setScaleX(this.zoomScale);
        this.imageView.setScaleY(this.zoomScale);
        // The bottom moves by half the image height times the extra scale: a 400 px image at scale
        // 1.5 adds 100 px.
        this.newBottom = this.layoutHeight + ((int) (((float) (this.imageHeight / 2)) * (this.zoomScale - 1.0f)));
        appBarLayout.setBottom(this.newBottom);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, int layoutDirection) {
        boolean handled = super.onLayoutChild(coordinatorLayout, appBarLayout, layoutDirection);
        initImage(appBarLayout);
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        // A touch pull-down (dy < 0) with the bar's bottom at least layoutHeight zooms without
        // consuming. A touch push-up while zoomed consumes all of dy, so content waits until the
        // zoom shrinks. Anything else goes to the default behavior unless the return animation is
        // running, in which case it is dropped.
        if (this.imageView == null || appBarLayout.getBottom() < this.layoutHeight || dy >= 0 || type != ViewCompat.TYPE_TOUCH) {
            if (this.imageView == null || appBarLayout.getBottom() <= this.layoutHeight || dy <= 0 || type != ViewCompat.TYPE_TOUCH) {
                if (this.zoomAnimator == null || !this.zoomAnimator.isRunning()) {
                    super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
                    return;
                }
                return;
            }
            consumed[1] = dy;
            applyZoom(appBarLayout, dy);
            return;
        }
        applyZoom(appBarLayout, dy);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View directTargetChild, View target, int nestedScrollAxes, int type) {
        this.isZoomRelease = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int type) {
        releaseZoom(appBarLayout);
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target, type);
    }

    public AppbarZoomBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
