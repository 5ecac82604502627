/*
 * Keeps a sliding window of weighted float samples whose weights sum to at most maxWeight and
 * answers weighted percentile queries over it. add trims weight from the oldest samples, removing
 * them whole or shrinking the oldest one, while valueAtPercentile walks samples in value order.
 * The list is re-sorted lazily between insertion order and value order, with sortOrder recording
 * which is current. Removed entries are recycled through a five-slot pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedPercentile {
    public static final Comparator<Entry> BY_SEQUENCE = (entry1, entry2) -> entry1.sequence - entry2.sequence;
    public static final Comparator<Entry> BY_VALUE = (entry1, entry2) -> Float.compare(entry1.value, entry2.value);

    public final int maxWeight;
    public final Entry[] entryPool;
    public final ArrayList<Entry> entries;

    /**
     * -1 means unsorted, 0 sorted by value, 1 sorted by sequence; the sort methods skip work when
     * the order already matches.
     */
    public int sortOrder;
    public int totalWeight;
    public int nextSequence;
    public int poolSize;

    public WeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        entryPool = new Entry[5];
        entries = new ArrayList<>();
        sortOrder = -1;
    }

    public void add(int weight, float value) {
        // Restores insertion order so index 0 is the oldest entry before trimming.
        sortBySequence();

        Entry entry;
        if (poolSize > 0) {
            entry = entryPool[--poolSize];
        } else {
            entry = new Entry();
        }

        entry.sequence = nextSequence++;
        entry.weight = weight;
        entry.value = value;

        entries.add(entry);
        totalWeight += weight;

        // trim weight from the oldest entries until the total fits
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            Entry oldestEntry = entries.get(0);

            // Example: maxWeight 10 and total 12 give excess 2; an oldest entry of weight 2 is
            // removed, while one of weight 3 shrinks to 1, leaving total 10 either way.
            if (oldestEntry.weight <= excessWeight) {
                totalWeight -= oldestEntry.weight;
                entries.remove(0);

                // Entries beyond the five pool slots are left for garbage collection.
                if (poolSize < entryPool.length) {
                    entryPool[poolSize++] = oldestEntry;
                }
            } else {
                oldestEntry.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    public float valueAtPercentile(float percentile) {
        sortByValue();

        int cumulativeWeight = 0;
        // Example: percentile 0.5 with weights 2, 4, 4 in value order gives target 5; cumulative
        // weights run 2 then 6, so the second value is returned.
        float targetWeight = percentile * totalWeight;

        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            cumulativeWeight += entry.weight;
            if (cumulativeWeight >= targetWeight) {
                return entry.value;
            }
        }

        // Reached when the list is empty, giving NaN, or when the target exceeds the total weight,
        // as with a percentile above 1, giving the largest value.
        return entries.isEmpty() ? Float.NaN : entries.get(entries.size() - 1).value;
    }

    public void clear() {
        // Listed entries are dropped rather than returned to the pool; pooled entries and poolSize
        // are kept.
        entries.clear();
        sortOrder = -1;
        nextSequence = 0;
        totalWeight = 0;
    }

    public final void sortByValue() {
        if (sortOrder != 0) {
            Collections.sort(entries, BY_VALUE);
            sortOrder = 0;
        }
    }

    public final void sortBySequence() {
        if (sortOrder != 1) {
            Collections.sort(entries, BY_SEQUENCE);
            sortOrder = 1;
        }
    }

    public static class Entry {
        public int sequence;
        public int weight;
        public float value;
    }
}
