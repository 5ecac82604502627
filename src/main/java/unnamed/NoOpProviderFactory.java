/*
 * AnchorResult that ignores timeline and end calls and returns a new NoOpTrackOutput for every id
 * and type it is asked for.
 */
package unnamed;

public final class NoOpProviderFactory implements AnchorResult {
    @Override
    public void setTimeline(ValueTimeline timeline) {
    }

    @Override
    public void end() {
    }

    @Override
    public TrackOutput2 createTrackOutput(int id, int type) {
        return new NoOpTrackOutput();
    }
}
