/*
 * Holds a keyframe list and supplies the AnimatableValue behaviour that depends only on that list:
 * the keyframe getter, a static check and a debug string. Because the class is abstract,
 * subclasses supply any remaining AnimatableValue methods.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeAnimation2<V, O> implements AnimatableValue<V, O> {

    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimation2(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string rather than "values=[]".
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }

    @Override
    public boolean isStatic() {
        // The value is static when there are no keyframes, or when there is exactly one keyframe
        // that is itself static. Two or more keyframes always count as animated.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }
}
