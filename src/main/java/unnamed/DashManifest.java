/*
 * Holds the timing fields and period list of a DASH presentation, and builds a filtered copy that
 * keeps only the tracks named by a list of stream keys. A period's duration is the gap to the next
 * period's start, or for the last period the gap to the total duration. The copy walks the periods
 * in order, drops periods that have no key, and shifts later start times back by the durations it
 * dropped. copyPeriods takes one period's keys from the sorted queue and puts back the first key
 * it did not use, so the caller's peek sees the next period.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Represents a DASH media presentation description. */
public class DashManifest implements StreamKeyFilterable<DashManifest> {

  public final long availabilityStartTimeMs;
  public final long durationMs;
  public final long minBufferTimeMs;
  public final boolean dynamic;
  public final long minUpdatePeriodMs;
  public final long timeShiftBufferDepthMs;
  public final long suggestedPresentationDelayMs;
  public final long publishTimeMs;
  @Nullable
  public final ServiceDescription serviceDescription;
  @Nullable
  public final UtcTiming utcTiming;
  @Nullable
  public final ProgramInfo programInfo;
  @Nullable
  public final Uri location;

  public final List<ManifestPeriod> periods;

  public DashManifest(
          long availabilityStartTimeMs,
          long durationMs,
          long minBufferTimeMs,
          boolean dynamic,
          long minUpdatePeriodMs,
          long timeShiftBufferDepthMs,
          long suggestedPresentationDelayMs,
          long publishTimeMs,
          @Nullable UtcTiming utcTiming,
          @Nullable ServiceDescription serviceDescription,
          @Nullable ProgramInfo programInfo,
          @Nullable Uri location,
          List<ManifestPeriod> periods) {
    this.availabilityStartTimeMs = availabilityStartTimeMs;
    this.durationMs = durationMs;
    this.minBufferTimeMs = minBufferTimeMs;
    this.dynamic = dynamic;
    this.minUpdatePeriodMs = minUpdatePeriodMs;
    this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
    this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
    this.publishTimeMs = publishTimeMs;
    this.utcTiming = utcTiming;
    this.serviceDescription = serviceDescription;
    this.location = location;
    this.programInfo = programInfo;
    // A null period list becomes an empty immutable list, so getPeriodCount returns 0 instead of
    // failing.
    this.periods = periods == null ? Collections.emptyList() : periods;
  }

  public final int getPeriodCount() {
    return this.periods.size();
  }

  public final ManifestPeriod getPeriod(int index) {
    return this.periods.get(index);
  }

  public final long getPeriodDurationUs(int index) {
    return TimeUtil.convertDuration(this.getPeriodDurationMs(index));
  }

  public final long getPeriodDurationMs(int index) {
    // Example: periods starting at 0 and 10000 ms with durationMs 25000 give 10000 for index 0 and
    // 15000 for index 1; the last period yields the -9223372036854775807L sentinel when durationMs
    // holds it.
    return index == this.periods.size() - 1
            ? (this.durationMs == -9223372036854775807L ? -9223372036854775807L : this.durationMs - this.periods.get(index).startMs)
            : this.periods.get(index + 1).startMs - this.periods.get(index).startMs;
  }

  @Override
  public final DashManifest copy(List<StreamKey> keys) {
    // The keys are copied and sorted so that keys of the same period and group sit next to each
    // other. The (-1, -1, -1) key is appended after sorting, so it stays last and ends
    // copyPeriods' loops, because it matches no real period.
    LinkedList keySource = new LinkedList(keys);
    Collections.sort((List)keySource);
    keySource.add(new StreamKey(-1, -1, -1));
    ArrayList periods = new ArrayList();
    long shiftMs = 0L;
    int startPeriodIndex = 0;
    for(int periodCount = getPeriodCount(); startPeriodIndex < periodCount; ++startPeriodIndex) {
      // A period with no key is dropped, and its non-sentinel duration is added to shiftMs.
      // Example: three 10000 ms periods with only period 1 selected: period 0 adds 10000, period 1
      // is kept with start 0, period 2 adds 10000, and a duration of 30000 becomes 10000.
      if (((StreamKey)keySource.peek()).periodIndex != startPeriodIndex) {
        long periodDurationMs = getPeriodDurationMs(startPeriodIndex);
        if (periodDurationMs != -9223372036854775807L) {
          shiftMs += periodDurationMs;
        }
      } else {
        ManifestPeriod currentPeriod = getPeriod(startPeriodIndex);
        List adaptationSets = currentPeriod.adaptationSets;
        List filteredAdaptationSets = copyPeriods((List)adaptationSets, (LinkedList<StreamKey>) keySource);
        periods.add(new ManifestPeriod(currentPeriod.id, currentPeriod.startMs - shiftMs, filteredAdaptationSets, currentPeriod.events));
      }
    }

    long totalDurationMs = this.durationMs;
    long durationMs = totalDurationMs != -9223372036854775807L ? totalDurationMs - shiftMs : -9223372036854775807L;
    return new DashManifest(this.availabilityStartTimeMs, durationMs, this.minBufferTimeMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.utcTiming, this.serviceDescription, this.programInfo, this.location, periods);
  }

  public static ArrayList<AdaptationGroup> copyPeriods(List<AdaptationGroup> periods, LinkedList<StreamKey> keys) {
    // The key at the head of the queue must belong to the period being copied; its periodIndex
    // marks where this call stops.
    StreamKey key = (StreamKey)keys.poll();
    int periodIndex = key.periodIndex;
    ArrayList adaptationSetCopy = new ArrayList();

    do {
      int adaptationSetIndex = key.groupIndex;
      AdaptationGroup period = (AdaptationGroup)periods.get(adaptationSetIndex);
      List representations = period.representations;
      ArrayList representationCopy = new ArrayList();

      // Consecutive keys with the same period and group put their representations, picked by
      // trackIndex, into one group copy; a duplicate key adds the same representation twice.
      do {
        StreamRepresentation representation = (StreamRepresentation)representations.get(key.trackIndex);
        representationCopy.add(representation);
        key = (StreamKey)keys.poll();
      } while (key.periodIndex == periodIndex && key.groupIndex == adaptationSetIndex);

      // The new group keeps the original's id, kind, descriptors and properties but only the
      // selected representations; groups that have no key are left out.
      adaptationSetCopy.add(new AdaptationGroup(period.id, period.kind, representationCopy, period.descriptors, period.properties, period.extraProperties));
    } while (key.periodIndex == periodIndex);

    // The first key of the next period, or the sentinel, has already been polled, so it goes back
    // to the head for the caller's next peek.
    keys.addFirst(key);
    return adaptationSetCopy;
  }
}
