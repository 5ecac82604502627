/*
 * Holds subtitle cues and answers time queries over them. The constructor stores each cue's start
 * and end as a pair in startEndTimes and keeps a sorted copy of all those times in sortedTimes,
 * which backs getTimeUs, indexOfTime and size. getCuesAt scans the pairs to find the cues active
 * at a time and gives line numbers to sentinel-line cues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TimedCueList implements Subtitle {
    public final List<CueInfo> cues;
    public final long[] sortedTimes;
    public final long[] startEndTimes;

    public TimedCueList(List<CueInfo> cues) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        // Cue i takes slots 2i (start) and 2i+1 (end). Cues [0,5) and [2,3) give {0,5,2,3}, which
        // sorts to {0,2,3,5}.
        this.startEndTimes = new long[cues.size() * 2];
        for (int i = 0; i < cues.size(); i++) {
            CueInfo cueInfo = cues.get(i);
            int index = i * 2;
            long[] times = this.startEndTimes;
            times[index] = cueInfo.startTime;
            times[index + 1] = cueInfo.endTime;
        }
        long[] times = this.startEndTimes;
        this.sortedTimes = Arrays.copyOf(times, times.length);
        Arrays.sort(this.sortedTimes);
    }

    @Override
    public long getTimeUs(int index) {
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < this.sortedTimes.length);
        return this.sortedTimes[index];
    }

    @Override
    public int indexOfTime(long timeUs) {
        int index = SortedArrays.binarySearchCeil(this.sortedTimes, timeUs, false, false);
        // An index equal to the array length becomes -1, so callers get -1 when the search runs
        // off the end.
        if (index >= this.sortedTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<Cue> getCuesAt(long timeUs) {
        List<Cue> result = new ArrayList<>();
        List<CueInfo> negativeLineCues = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] times = this.startEndTimes;
            int index = i * 2;
            // Activity is half-open: a cue counts from its start inclusive to its end exclusive,
            // so at exactly its end time it is left out.
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                CueInfo cueInfo = this.cues.get(i);
                // Cues whose line equals this sentinel are collected separately, and all others
                // are added in list order.
                if (cueInfo.cue.line == -3.4028235E38f) {
                    negativeLineCues.add(cueInfo);
                } else {
                    result.add(cueInfo.cue);
                }
            }
        }
        // Cues without a set line are placed on successive lines from the bottom, in start order
        Collections.sort(negativeLineCues, (o1, o2) -> {
            return TimedCueList.compareStart(o1, o2);
        });
        for (int i = 0; i < negativeLineCues.size(); i++) {
            // The earliest-starting sentinel cue gets line -1, the next -2, and so on, with line
            // type 1. All of them are appended after the other cues.
            result.add(negativeLineCues.get(i).cue.buildUpon().setLine(-1 - i, 1).build());
        }
        return result;
    }

    public static int compareStart(CueInfo cue1, CueInfo cue2) {
        return Long.compare(cue1.startTime, cue2.startTime);
    }

    @Override
    public int size() {
        // Counts times, not cues: two per cue, duplicates included.
        return this.sortedTimes.length;
    }
}
