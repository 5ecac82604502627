package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * A {@link Subtitle} that is always comprised of {@code cues} that will be displayed
 * throughout the media.
 * <p>
 * 一个始终由 {@code cues} 组成的 {@link Subtitle}，它将在整个媒体过程中显示。
 */
public final class StaticSubtitle implements Subtitle {

    /**
     * The list is kept as passed, not copied.
     */
    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // The only event is at time 0, so it is next only for times before 0.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        // One event at time 0; the same cues are returned for every timeUs.
        return 1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

}
