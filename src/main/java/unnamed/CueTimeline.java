package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} that exposes its events as a finite sequence of {@link Cue}s tha
 * can be queried using a timestamp.
 */
public final class CueTimeline implements Subtitle {

    /**
     * cues[i] applies from timesUs[i]. Both arrays must be the same length, and timesUs must be
     * ascending for the binary searches.
     */
    public final Cue[] cues;
    public final long[] timesUs;

    public CueTimeline(Cue[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util
                .binarySearchCeil(timesUs, timeUs, false, false);
        // Past the last event time there is no next event, reported as -1.
        return index >= timesUs.length ? -1 : index;
    }

    @Override
    public int getEventTimeCount() {
        return timesUs.length;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < timesUs.length);
        return timesUs[index];
    }


    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util
                .binarySearchFloor(timesUs, timeUs, true, false);
        if(index == -1 || cues[index] == Cue.EMPTY) {
            // Either the timeUs is bellow the minimum that we can provide cues for or there's an empty
            // cue at the search timeUs.
            return Collections.emptyList();
        }
        // At most one cue is active at any time.
        return Collections.singletonList(cues[index]);
    }

}
