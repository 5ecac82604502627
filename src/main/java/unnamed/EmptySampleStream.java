/*
 * Implements a SampleStream that is always ready, never reports an error and skips zero samples;
 * each read calls IL丨丨l(4) on the buffer and returns -4.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class EmptySampleStream
  implements SampleStream
{
  @Override
  public boolean isReady()
  {
    return true; }

  @Override
  public void checkForError() {
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags)
  {
    buffer.IL丨丨l(4);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }
}
