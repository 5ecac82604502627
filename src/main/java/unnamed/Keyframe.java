/*
 * Holds a mutable keyframe: start and end times, start and end values of type T, an interpolation
 * value, and a width and height. set overwrites all seven fields at once and returns the same
 * object, so a keyframe can be reused and its calls chained; the getters only read the fields
 * back.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class Keyframe<T> {
    public float width;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Keyframe<T> set(float startTime, float endTime, T startValue,T endValue,float interpolation,float width,float height) {
        this.startTime=startTime;
        this.endTime=endTime;
        this.startValue=startValue;
        this.endValue=endValue;
        this.interpolation=interpolation;
        this.width=width;
        this.height=height;
        return this;
     }
    public float getWidth() {
        return width;
    }
    public float endTime;
    public float getEndTime() {
        return endTime;
    }
    public T endValue;
    public T getEndValue() {
        return endValue;
    }
    public float height;
    public float getHeight() {
        return height;
    }
    public float interpolation;
    public float getInterpolation() {
        return interpolation;
    }
    public T startValue;
    public T getStartValue() {
        return startValue;
    }
    public float startTime;

    public float getStartTime() {
        return startTime;
    }


}
