/*
 * Exposes two independently animated float values as one animated point. Each axis value builds
 * its own animator and SplitPointAnimator combines them, so the pair has no keyframe list of its
 * own.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue horizontalValue;
  public final AnimatableFloatValue verticalValue;

  public AnimatableSplitPathValue(AnimatableFloatValue horizontalValue,
      AnimatableFloatValue verticalValue) {
    this.horizontalValue = horizontalValue;
    this.verticalValue = verticalValue;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    return new SplitPointAnimator(horizontalValue.createAnimator(), verticalValue.createAnimator());
  }

  /**
   * Always throws, since the keyframes live in the two axis values rather than in a shared point
   * list.
   */
  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  /**
   * Counts as static only when both axes are static.
   */
  @Override public boolean isStatic() {
    return horizontalValue.isStatic() && verticalValue.isStatic();
  }
}
