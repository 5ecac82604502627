package unnamed;

import java.util.Iterator;

/**
 * Text stored as runs. Each run holds a start offset and a style, and the style lasts until the
 * next run starts.
 */
public final class StyledText implements Comparable<StyledText>, StyleSource {
    public RunObserver observer;
    public RunIndex index;
    public RunList runs;


    /**
     * Create an empty text
     */
    public StyledText() {
        this("");
    }

    /**
     * A null text gives an empty text.
     */
    public StyledText(String text) {
        if (text == null) {
            runs = new RunList("");
        } else {
            runs = new RunList(text);
        }
    }

    /**
     * @return The run list, cloned when an index is attached
     */
    public final RunList copyRuns() {
        if (index == null) {
            return runs;
        }
        return (RunList) runs.clone();
    }

    /**
     * @return The number of text run currently in the text
     */
    public int getRunCount() {
        return runs.size();
    }

    /**
     * @return The run list, cloned when an index is attached
     */
    public RunList getRuns() {
        return copyRuns();
    }

    /**
     * Find the style in use at a particular offset in the text
     *
     * @param start offset into the text
     * @return the style in use at the specified offset.
     */
    public short styleAt(int start) {
        int numRuns = this.runs.size();
        RunList.Run run = null;
        for (int i = 0; i < numRuns; i++) {
            RunList.Run scan = this.runs.get(i);
            if (scan.getStart() <= start) {
                run = scan;
            } else {
                break;
            }
        }
        if (run == null) {
            return 0;
        }
        return run.getStyle();
    }

    public void applyStyle(short style) {
        applyStyleRange(0, runs.textLength(), style);
    }

    /**
     * Both bounds are checked first. An empty range changes nothing.
     */
    public void applyStyleRange(int start, int end, short style) {
        if (start > end) {
            throw new IllegalArgumentException("Start index must be less than end index.");
        }
        if ((start < 0) || (end > this.length())) {
            throw new IllegalArgumentException("Start and end index not in range.");
        }
        if (start == end) {
            return;
        }

        // Must be read before any runs are removed. Otherwise the style that continues after end
        // would be lost.
        final short oldEndStyle;
        if (end != length()) {
            oldEndStyle = styleAt(end);
        } else {
            oldEndStyle = 0;
        }

        // With an index attached, this edits a copy, so the index's list is not changed before
        // rebuild.
        this.runs = copyRuns();

        Iterator<RunList.Run> i = this.runs.iterator();
        if (i != null) {
            while (i.hasNext()) {
                RunList.Run r = i.next();
                if ((r.getStart() >= start) && (r.getStart() < end)) {
                    i.remove();
                }
            }
        }
        // Runs starting inside [start, end) were removed above, so this run alone covers the
        // range.
        this.runs.add(new RunList.Run((short) start, style));
        // If we lop the tail off a run, we have to add it back
        if (end != length()) {
            this.runs.add(new RunList.Run((short) end, oldEndStyle));
        }

        // The index rebuilds from the edited runs and the observer gets the changed value.
        // Afterwards runs is replaced by the list the index gives back.
        if (this.index != null) {
            int changed = this.index.rebuild(this.runs);
            this.observer.notifyChanged(changed);
            this.runs = this.index.runsAt(changed);
        }
    }

    /**
     * @return The length in characters of this text
     */
    public int length() {
        return runs.textLength();
    }

    @Override
    public int compareTo(StyledText o) {
        return this.runs.compareTo(o.runs);
    }

    /**
     * @return The text component of this text, stripped of style information
     */
    public String getText() {
        return runs.getText();
    }

    /**
     * @return The start offset of the run at <code>index</code>
     */
    public int getRunStart(int index) {
        return runs.get(index).getStart();
    }

    /**
     * @return The style applied to the run at <code>index</code>
     */
    public short getRunStyle(int index) {
        return runs.get(index).getStyle();
    }

    @Override
    public String toString() {
        return this.runs.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof StyledText) {
            return this.runs.equals(((StyledText) that).runs);
        }
        return false;
    }
}
