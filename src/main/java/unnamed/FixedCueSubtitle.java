package unnamed;

import java.util.Collections;
import java.util.List;

/** A {@link Subtitle} that contains a list of {@link Cue}s that can be shown since the start of the
 * file.
 */
public final class FixedCueSubtitle implements Subtitle {

  public final List<Cue> items;

  public FixedCueSubtitle(List<Cue> items) {
    this.items = items;
  }

  @Override
  public long getStartTimeUs(int index) {
    // There is a single event at index 0, and its time is 0.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int findIndex(long timeUs) {
    // Next event index after timeUs: 0 before time 0, and -1 (none) from then on.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Every cue shows for any non-negative time. Negative times get an empty list.
    return timeUs >= 0 ? items : Collections.<Cue>emptyList();
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

}
