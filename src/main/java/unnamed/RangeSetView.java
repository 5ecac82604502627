/*
 * Generic view over a set of Guava Range values supporting containment, emptiness, listing,
 * complement, bulk removal and restriction to a sub-range.
 */
package unnamed;

import com.google.common.collect.Range;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

@DoNotMock("Use ImmutableRangeSet or TreeRangeSet")
public interface RangeSetView<C extends Comparable> {
    boolean encloses(Range<C> range);

    boolean isEmpty();

    Set<Range<C>> asRanges();

    RangeSetView<C> complement();

    void removeAll(RangeSetView<C> other);

    RangeSetView<C> subRangeSet(Range<C> range);
}
