package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Batches TrueHD samples into chunks of up to 16 samples before writing their metadata to a
 * {@link TrackOutput2}.
 */
public final class TrueHdSampleBatcher {
  /**
   * Holds the first ten bytes that readHeader takes from the input.
   */
  public final byte[] header;

  public int sampleFlags;

  public long firstSampleTimestamp;
  public int firstSampleOffset;
  public int chunkSize;
  public int sampleCount;
  public boolean started;

  /** Creates a new instance. */
  public TrueHdSampleBatcher() {
    header = new byte[10];
  }

  /**
   * Adds a sample. The sample's bytes should already have been written to the output.
   *
   * @param trackOutput The {@link TrackOutput2}.
   * @param trackSampleTimestampUs The timestamp of the sample in the track, in microseconds.
   * @param sampleFlags The sample flags.
   * @param sampleSize The size of the sample.
   * @param sampleOffset The offset of the sample.
   * @param cryptoData The encryption data required to decrypt the sample. May be null.
   */
  public void appendSample(TrackOutput2 trackOutput, long trackSampleTimestampUs, int sampleFlags,
      int sampleSize, int sampleOffset, @Nullable TrackOutput2.CryptoData cryptoData) {
    Checks.checkStateWithMessage(this.sampleFlags <= sampleSize + sampleOffset,
        "TrueHD chunk samples must be contiguous in the sample queue.");
    // Until readHeader has seen a sync frame, samples are not counted.
    if (!started) {
      return;
    }
    sampleCount++;
    // The first sample of a chunk sets the timestamp reported for the whole chunk and restarts the
    // size count.
    if (sampleCount == 1) {
      firstSampleTimestamp = trackSampleTimestampUs;
      firstSampleOffset = sampleFlags;
      chunkSize = 0;
    }
    chunkSize += sampleSize;
    this.sampleFlags = sampleOffset;
    // At 16 samples the chunk is written as one metadata entry. For example, 16 samples of 40
    // bytes give one entry of 640 bytes.
    if (sampleCount >= 16) {
      flush(trackOutput, cryptoData);
    }
  }

  /** Flushes the batcher to the output. */
  public void flush(TrackOutput2 output, @Nullable TrackOutput2.CryptoData cryptoData) {
    // With nothing pending, no metadata is written.
    if (sampleCount > 0) {
      output.sampleMetadata(firstSampleTimestamp, firstSampleOffset, chunkSize, sampleFlags,
          cryptoData);
      sampleCount = 0;
    }
  }

  /**
   * Resets the batcher.
   */
  public void reset() {
    // After a reset, readHeader must see a new sync frame before samples are counted again.
    started = false;
    sampleCount = 0;
  }

  /**
   * Reads the first 10 bytes of the input and marks the batcher as started once they form a
   * TrueHD sync frame. The input's read position is reset afterwards.
   *
   * @throws IOException If an exception occurs reading from the input.
   */
  public void readHeader(BinaryStream input) throws IOException {
    if (started) {
      return;
    }
    input.writeBytes(header, 0, 10);
    input.reset();

    // A zero sample count leaves started false, so the next call checks the header again.
    if (Ac3Util.parseTrueHdSyncframeAudioSampleCount(header) == 0) {
      // Not a TrueHD sync frame.
      return;
    }

    started = true;
  }

}
