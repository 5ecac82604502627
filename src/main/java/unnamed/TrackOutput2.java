package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;

/**
 * Receives track level sample data.
 */
public interface TrackOutput2 {

  /**
   * Stores cryptographic data relating to a sample.
   */
  final class CryptoData {

    /**
     * The encryption mode used for the sample.
     */
    public final int cryptoMode;

    /**
     * The encryption key associated with the sample.
     */
    public final byte[] encryptionKey;

    /**
     * The number of encrypted blocks in the sample.
     */
    public final int encryptedBlocks;

    /**
     * The number of unencrypted blocks in the sample.
     */
    public final int clearBlocks;

    /**
     * @param cryptoMode See {@link #cryptoMode}.
     * @param encryptionKey See {@link #encryptionKey}.
     * @param encryptedBlocks See {@link #encryptedBlocks}.
     * @param clearBlocks See {@link #clearBlocks}.
     */
    public CryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
      this.cryptoMode = cryptoMode;
      this.encryptionKey = encryptionKey;
      this.encryptedBlocks = encryptedBlocks;
      this.clearBlocks = clearBlocks;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || CryptoData.class != o.getClass()) {
        return false;
      }

      CryptoData other = (CryptoData) o;
      return cryptoMode == other.cryptoMode
          && encryptedBlocks == other.encryptedBlocks
          && clearBlocks == other.clearBlocks
          && Arrays.equals(encryptionKey, other.encryptionKey);
    }

    @Override
    public int hashCode() {
      int result = cryptoMode;
      result = 31 * result + Arrays.hashCode(encryptionKey);
      result = 31 * result + encryptedBlocks;
      result = 31 * result + clearBlocks;
      return result;
    }
  }

  /**
   * Sets the format of the stream.
   *
   * @param format The stream format.
   */
  void format(com.google.android.exoplayer2.Format format);

  /**
   * Called to write sample data to the output.
   *
   * @param input A {@link SourceInput} from which to read the sample data.
   * @param length The maximum length of the read.
   * @param allowEndOfInput Whether reaching the end of the input is allowed.
   * @return The number of bytes appended.
   * @throws IOException If an error occurs reading from the input.
   */
  default int sampleFromInput(SourceInput input, int length, boolean allowEndOfInput)
          throws IOException {
    return sampleFromInputInternal(input, length, allowEndOfInput, 0);
  }

  /**
   * Called to write sample data to the output.
   *
   * @param input A {@link SourceInput} from which to read the sample data.
   * @param length The maximum length of the read.
   * @param allowEndOfInput Whether reaching the end of the input is allowed.
   * @param sampleFlags Extra value passed along with the data; the overload without it passes 0.
   * @return The number of bytes appended.
   * @throws IOException If an error occurs reading from the input.
   */
  int sampleFromInputInternal(SourceInput input, int length, boolean allowEndOfInput,
                              int sampleFlags)
          throws IOException;

  /**
   * Called to write sample data to the output.
   *
   * @param data A {@link ByteReader} from which to read the sample data.
   * @param length The number of bytes to read.
   */
  default void sampleDataWithLength(ByteReader data, int length) {
    sampleData(data, length, 0);
  }

  /**
   * Called to write sample data to the output.
   *
   * @param data A {@link ByteReader} from which to read the sample data.
   * @param length The number of bytes to read.
   * @param sampleFlags Extra value passed along with the data; the overload without it passes 0.
   */
  void sampleData(ByteReader data, int length, int sampleFlags);

  /**
   * Called when metadata for a sample has been written.
   *
   * @param timeUs The time corresponding to the sample, in microseconds.
   * @param flags Flags to accompany the sample.
   * @param size The size of the sample data, in bytes.
   * @param offset The offset of the sample data.
   * @param cryptoData The encryption data required to decrypt the sample. May be null for
   *     unencrypted samples.
   */
  void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable CryptoData cryptoData);

}
