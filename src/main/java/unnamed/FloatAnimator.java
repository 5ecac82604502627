/*
 * Fluent wrapper around a ValueAnimator that runs from 0 to 1, or from 1 to 0 when reversed. Each
 * setter forwards to the animator and returns this, and getAnimator hands out the configured
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class FloatAnimator {
  public final ValueAnimator animator;
  /**
   * Stored until getAnimator is called; setting it after that call has no effect.
   */
  public EndListener endListener;

  public interface EndListener {
    void onEnd();
  }

  public interface UpdateListener {
    void onUpdate(float value);
  }

  public FloatAnimator() {
    this(false);
  }

  public FloatAnimator(boolean reverse) {
    if (reverse) {
      animator = ValueAnimator.ofFloat(1f, 0f);
    } else {
      animator = ValueAnimator.ofFloat(0f, 1f);
    }
  }

  public FloatAnimator setDuration(long duration) {
    animator.setDuration(duration);
    return this;
  }

  public FloatAnimator setStartDelay(long startDelay) {
    animator.setStartDelay(startDelay);
    return this;
  }
  public FloatAnimator setEndListener(EndListener endListener) {
    this.endListener = endListener;
    return this;
  }
  public FloatAnimator setInterpolator(TimeInterpolator timeInterpolator) {
    animator.setInterpolator(timeInterpolator);
    return this;
  }

  public FloatAnimator setRepeatCount(int count) {
    animator.setRepeatCount(count);
    return this;
  }

  public FloatAnimator addUpdateListener(UpdateListener listener) {
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ofFloat, so each animated value is a
        // Float.
        listener.onUpdate((Float)animation.getAnimatedValue());
      }
    });
    return this;
  }

  /**
   * Each call that finds an end listener adds another listener to the animator, so calling
   * getAnimator twice makes onEnd run twice per end.
   */
  public ValueAnimator getAnimator() {
    if(endListener != null) {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          endListener.onEnd();
        }
      });
    }
    return animator;
  }
}
