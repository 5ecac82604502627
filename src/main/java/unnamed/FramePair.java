/*
 * Holds a start value, an end value and their frame numbers in public fields. setStart and setEnd
 * return this for chaining, while the frame setters return nothing. hasBothValues is true only
 * when both values are non-null.
 */
package unnamed;

public class FramePair<T> {
    public T start;
    public T end;
    public int startFrame;
    public int endFrame;

    public void setStartFrame(int startFrame) {
        this.startFrame = startFrame;
    }

    public boolean hasBothValues() {
        return getStart() != null && getEnd() != null;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public T getStart() {
        return start;
    }

    public FramePair<T> setStart(T start) {
        this.start = start;
        return this;
    }

    public FramePair<T> setEnd(T end) {
        this.end = end;
        return this;
    }

    public void setEndFrame(int endFrame) {
        this.endFrame = endFrame;
    }

    public T getEnd() {
        return end;
    }

    public int getEndFrame() {
        return endFrame;
    }
}
