/*
 * Base class for timelines that pass each overridden query unchanged to a wrapped Timeline, so
 * subclasses override only the answers they alter. Window and period lookups hand the caller's
 * reusable holder objects straight to the wrapped timeline, which fills and returns them.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once in the constructor and not null-checked; a null timeline throws
     * NullPointerException on the first delegated call.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int iIlLiL() {
        return timeline.iIlLiL();
    }

    @Override
    public int LlLI1(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.LlLI1(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public int L丨1丨1丨I(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.L丨1丨1丨I(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public int iI丨LLL1(boolean shuffleModeEnabled) {
        return timeline.iI丨LLL1(shuffleModeEnabled);
    }

    @Override
    public int Ilil(boolean shuffleModeEnabled) {
        return timeline.Ilil(shuffleModeEnabled);
    }

    /**
     * The caller's window object and projection are passed through, and the returned object is
     * whatever the wrapped timeline returns.
     */
    @Override
    public Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int lIi丨I() {
        return timeline.lIi丨I();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    /**
     * Any index the wrapped timeline returns for an unknown uid is passed back as is.
     */
    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
