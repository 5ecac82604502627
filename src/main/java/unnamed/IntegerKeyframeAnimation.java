/*
 * Produces integer values between keyframes: getValue and getIntValue both go through
 * interpolateValue, which lets a registered value callback override the result and otherwise
 * blends the start and end values by keyframe progress.
 */
package unnamed;

import java.util.List;

/**
 * An animation for integers.
 */
public class IntegerKeyframeAnimation extends ListKeyframe<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // The callback is consulted only when the keyframe has a startFloat; a null answer falls
        // back to blending.
        if (valueCallback != null && keyframe.startFloat != null) {
            Integer value = this.valueCallback.getValue(keyframe.frameInfo, keyframe.startFloat,
                    keyframe.startValue, keyframe.endValue, keyframeProgress,
                    getLinearCurrentKeyframeProgress(), getInterpolatedCurrentKeyframeProgress());
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped first, so 1.4 blends as 1.0 and -0.2 as 0.
        return ColorSpaceUtils.blendColor(MathUtils.clamp(keyframeProgress, 0f, 1f),
                keyframe.startValue, keyframe.endValue);
    }

    /**
     * Returns the value of the current keyframe as a primitive int.
     */
    public int getIntValue() {
        return interpolateValue(getCurrentKeyframe(), getCurrentKeyframeProgress());
    }
}
