package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * An [AnimatorCreator] that creates an animator sliding the given [android.view.View]
 * in from the right edge of its root view.
 */
public final class SlideInAnimator implements AnimatorCreator {
    // Animation duration time.
    public final long duration;
    // Interpolation for animation.
    public final DecelerateInterpolator interpolator;

    /**
     * Create a [SlideInAnimator] object with given animation [duration] in milliseconds.
     */
    public SlideInAnimator(long duration) {
        this.duration = duration;
        // A factor above 1 makes the slowdown toward the end stronger than the default
        // deceleration.
        this.interpolator = new DecelerateInterpolator(1.8f);
    }

    /**
     * Create a [SlideInAnimator] object, using a 400 milliseconds duration when the lowest bit of [defaults] is set.
     */
    public SlideInAnimator(long duration, int defaults, ConstructorMarker marker) {
        // Only bit 0 of defaults matters: when set, 400 ms replaces the given duration. The marker
        // is not read.
        this((defaults & 1) != 0 ? 400L : duration);
    }

    @Override
    public Animator createAnimator(View view) {
        // Starts one root-view width to the right and ends at the laid-out position. The width is
        // read now, so an unmeasured root (width 0) gives no movement.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getRootView().getWidth(), 0.0F});
        animator.setDuration(this.duration);
        animator.setInterpolator(this.interpolator);
        return animator;
    }
}
