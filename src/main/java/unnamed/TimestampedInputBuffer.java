/*
 * Adds a microsecond timestamp field to a decoder input buffer created in normal replacement mode.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * Input buffer which has a timestamp.
 */
public final class TimestampedInputBuffer extends DecoderInputBuffer {
  public long timestampUs;

  public TimestampedInputBuffer() {
    super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
