package unnamed;

import java.util.Arrays;

/**
 * Describes the chunks of media data.
 */
public final class ChunkIndex implements ValueTimeline {

  /**
   * The number of chunks.
   */
  public final int chunkCount;
  /**
   * The size in bytes of the chunk.
   */
  public final int[] sizes;
  /**
   * The offset in bytes of the chunk.
   */
  public final long[] offsets;
  /**
   * The duration in microseconds of the chunk.
   */
  public final long[] durationsUs;
  /**
   * The presentation time in microseconds of the chunk.
   */
  public final long[] timesUs;
  public final long totalDurationUs;

  /**
   * The arrays are stored as given, not copied, and must all have the same length; chunkCount is
   * taken from sizes alone.
   */
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;

    chunkCount = sizes.length;
    if (chunkCount > 0) {
      // The end of the last chunk sets the total, e.g. start 9,000,000 plus duration 1,000,000
      // gives 10,000,000 microseconds.
      totalDurationUs = durationsUs[chunkCount - 1] + timesUs[chunkCount - 1];
    } else {
      totalDurationUs = 0;
    }
  }

  @Override
  public ValueRange getValueRange(long value) {
    int index = findChunk(value);
    TimePosition timePosition =
            new TimePosition(timesUs[index], offsets[index]);

    // A single position is returned when the floor chunk starts at or after the value, or when
    // there is no later chunk to pair with it.
    if (timePosition.value >= value || index == chunkCount - 1) {
      return new ValueRange(timePosition);
    } else {
      TimePosition next =
              new TimePosition(timesUs[index + 1], offsets[index + 1]);
      return new ValueRange(timePosition, next);
    }
  }

  @Override
  public String toString() {
    return "ChunkIndex(" +
            "length=" + chunkCount +
            ", sizes=" + Arrays.toString(sizes) +
            ", offsets=" + Arrays.toString(offsets) +
            ", timeUs=" + Arrays.toString(timesUs) +
            ", durationsUs=" + Arrays.toString(durationsUs) +
            ")";
  }

  @Override
  public boolean isIndefinite() {
    return true;
  }

  @Override
  public long duration() {
    return totalDurationUs;
  }

  public int findChunk(long timeUs) {
    // Floor search over timesUs, which must be sorted in ascending order.
    return SearchUtil.binarySearchFloor(timesUs, timeUs, true, true);
  }
}
