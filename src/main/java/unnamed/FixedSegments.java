package unnamed;

import java.util.Collections;
import java.util.List;

/** A subtitle with a single event at time zero that shows a fixed list of cues from then on. */
public final class FixedSegments implements li1lLu4e28l1 {

  public final List<LilLu4e28l> segments;

  /**
   * @param segments The cues to show.
   */
  public FixedSegments(List<LilLu4e28l> segments) {
    // The view blocks changes through this class but still shows later changes the caller makes to
    // the given list.
    this.segments = Collections.unmodifiableList(segments);
  }

  @Override
  public int I丨L() {
    return 1;
  }

  @Override
  public long I1I(int index) {
    iLLIu4e28I.IL1Iii(index == 0);
    return 0;
  }

  @Override
  public int IL1Iii(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<LilLu4e28l> ILil(long timeUs) {
    return timeUs >= 0 ? segments : Collections.emptyList();
  }
}
