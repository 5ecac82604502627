/*
 * Maps between byte offsets and playback time by linear interpolation over reference points.
 * fromMlltFrame accumulates the MLLT frame's byte and millisecond steps into two parallel arrays,
 * and getTimeUs and getSeekPoints search one array and interpolate in the other. In the arrays
 * built here, timesUs holds byte offsets and positionsUs holds milliseconds.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;

/**
 * 基于MLLT帧的参考点，在字节位置和时间之间插值的定位映射。
 */
public final class SeekMapImpl implements SeekMap {

  public final long[] timesUs;
  public final long[] positionsUs;
  public final long durationUs;

  public SeekMapImpl(long[] timesUs, long[] positionsUs, long durationUs) {
    this.timesUs = timesUs;
    this.positionsUs = positionsUs;
    // 未给出时长时，使用最后一个参考时间
    this.durationUs = durationUs == -9223372036854775807L ? MediaUtil.msToUs(positionsUs[positionsUs.length - 1]) : durationUs;
  }

  public static Pair<Long, Long> interpolate(long timeUs, long[] timesUs, long[] positionsUs) {
    // For timesUs {100, 300}, positionsUs {0, 1000} and a key of 200, the floor index is 0, the
    // ratio is (200-100)/(300-100)=0.5 and the result is (200, 500). At the last point that point
    // itself is returned, and equal neighbouring keys give a ratio of 0 instead of dividing by
    // zero.
    int index = MediaUtil.binarySearchFloor(timesUs, timeUs, true, true);
    long timeBefore = timesUs[index];
    long positionBefore = positionsUs[index];
    int nextIndex = index + 1;
    if (nextIndex == timesUs.length) {
      return Pair.create(timeBefore, positionBefore);
    }
    long timeAfter = timesUs[nextIndex];
    long positionAfter = positionsUs[nextIndex];
    double ratio = timeAfter == timeBefore ? 0 : ((double) timeUs - timeBefore) / (timeAfter - timeBefore);
    long position = (long) (ratio * (positionAfter - positionBefore)) + positionBefore;
    return Pair.create(timeUs, position);
  }

  /**
   * 基于mllt帧创建SeekMapImpl实例。
   * <p>参考点通过将mllt中的间隔之和累加到数据的开头来计算。
   *
   * @param dataStartPositionUs 数据起始位置。
   * @param mlltFrame mllt帧。
   * @param durationUs 流的持续时间（以微秒为单位）。
   */
  public static SeekMapImpl fromMlltFrame(
      long dataStartPositionUs, MlltFrame mlltFrame, long durationUs) {
    int frames = mlltFrame.bytesDeviations.length;
    int length = 1 + frames;
    long[] timesUs = new long[length];
    long[] positionsUs = new long[length];
    timesUs[0] = dataStartPositionUs;
    long position = 0;
    positionsUs[0] = position;
    // With start 1000, byte step 400, byte deviations {0, 10}, ms step 26 and ms deviations {0,
    // 1}, timesUs becomes {1000, 1400, 1810} and positionsUs becomes {0, 26, 53}. The start
    // parameter itself serves as the running byte total.
    for (int index = 1; index <= frames; index++) {
      dataStartPositionUs += (long) (mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[index - 1]);
      timesUs[index] = dataStartPositionUs;
      position += (long) (mlltFrame.millisecondsBetweenReference + mlltFrame.millisecondsDeviations[index - 1]);
      positionsUs[index] = position;
    }
    return new SeekMapImpl(timesUs, positionsUs, durationUs);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getStartPositionUs() {
    return -1L;
  }

  @Override
  public long getTimeUs(long position) {
    Pair<Long, Long> bufferedPositionAndTime =
        interpolate(position, timesUs, positionsUs);
    return MediaUtil.msToUs(bufferedPositionAndTime.second);
  }

  @Override
  public SeekTable.ValueRange getSeekPoints(long timeUs) {
    // Time is clamped to 0..durationUs and converted to milliseconds, then interpolated with the
    // arrays swapped, so the result pairs a millisecond time with a byte offset.
    timeUs = MediaUtil.usToMs(MediaUtil.constrainValue(timeUs, 0, durationUs));
    Pair<Long, Long> bufferedPositionAndTime =
        interpolate(timeUs, positionsUs, timesUs);
    return new SeekTable.ValueRange(new TimePosition(MediaUtil.msToUs(bufferedPositionAndTime.first),
        bufferedPositionAndTime.second));
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
