/*
 * Computes an integer for a keyframe at a given progress. A value callback may override the
 * result; otherwise the value comes from interpolating between the start and end values.
 * getCurrentValue applies this to the current keyframe and its interpolated progress.
 */
package unnamed;

import java.util.List;

public class IntKeyframeInterpolator extends ListKeyframe<Integer> {


  public IntKeyframeInterpolator(List<KeyframeData<Integer>> durations) {
    super(durations);
  }

  @Override
  public Integer getValue(KeyframeData<Integer> keyframe, float keyframeProgress) {
    return computeValue(keyframe, keyframeProgress);
  }

  public int getCurrentValue() {
    return computeValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public int computeValue(
      KeyframeData<Integer> keyframe,
      float keyframeProgress) {
    // Only a missing start value throws; a missing end value is tolerated.
    if (keyframe.startValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // without an end value the keyframe holds its start value
    int endValue = (keyframe.endValue == null) ? keyframe.getStartValueInt() : keyframe.getEndValueInt();

    // A callback that returns null falls through to the plain interpolation below.
    if (valueCallback != null) {
      Integer value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame, keyframe.startValue, endValue,
              keyframeProgress, getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    return MathUtils.lerp(
        keyframe.getStartValueInt(), endValue, keyframeProgress);
  }
}
