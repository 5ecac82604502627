/*
 * Immutable record of one frame's start, end and duration plus X and Y scale factors; duration is
 * stored as given, not computed from start and end.
 */
package unnamed;

public final class FrameTiming {
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final float scaleX;
    public final float scaleY;

    public FrameTiming(final long startTime, final long endTime, final long duration, final float scaleX, final float scaleY) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
