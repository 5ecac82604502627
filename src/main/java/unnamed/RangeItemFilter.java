package unnamed;

/** An item filter that can also match a range. */
public interface RangeItemFilter extends ItemFilter {
  /**
   * Range form of the item match, taking the node and the index bounds startIndex and endIndex.
   */
  boolean matchesRange(FilterNode node, int startIndex, int endIndex);
}
