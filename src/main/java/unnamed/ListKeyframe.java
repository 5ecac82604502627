/*
 * Abstract keyframe animation whose keyframe and output types are both T.
 */
package unnamed;

import java.util.List;

public abstract class ListKeyframe<T> extends BaseKeyframeAnimation<T, T> {
    public ListKeyframe(List<? extends AnimationKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
