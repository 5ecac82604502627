/*
 * Builds a linear alpha fade-in for a view, from a configurable start alpha up to fully opaque
 * over a configurable duration in milliseconds. The masked constructor replaces the arguments
 * whose bits are set with 300 ms and alpha 0, then delegates to the two-argument constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class FadeAnimator implements AnimatorFactory {
    public static final Defaults Companion = new Defaults(null);
    public final long duration;
    public final float startAlpha;
    /**
     * One interpolator is created per factory and handed to every animator it creates.
     */
    public final LinearInterpolator interpolator;

    // Bit 1 of the mask selects the default duration, bit 2 the default start alpha.
    public FadeAnimator(long duration, float startAlpha, int defaultsMask, ConstructorTag constructorTag) {
        // Example: mask 3 gives a 300 ms fade starting from alpha 0, whatever values were passed.
        this((defaultsMask & 1) != 0 ? 300L : duration, (defaultsMask & 2) != 0 ? 0.0f : startAlpha);
    }

    public FadeAnimator(long duration, float startAlpha) {
        this.duration = duration;
        this.startAlpha = startAlpha;
        this.interpolator = new LinearInterpolator();
    }

    @Override
    public Animator createAnimator(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0f);
        animator.setDuration(this.duration);
        animator.setInterpolator(this.interpolator);
        NullChecks.checkNotNull(animator);
        return animator;
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(ConstructorTag constructorTag) {
            this();
        }
    }
}
