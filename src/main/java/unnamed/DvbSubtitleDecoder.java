package unnamed;

import java.util.List;

/**
 * A {@link TextSubtitleDecoder} for DVB subtitles.
 */
public final class DvbSubtitleDecoder extends TextSubtitleDecoder {

  public final SubtitleDecodingState state;

  /**
   * @param initializationData Data from which DVB initialization parameters are derived.
   */
  public DvbSubtitleDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
    // Only the first initialization entry is read; it must hold at least two ints, in the order id
    // then ancillaryId.
    ByteReader initializationDataReader = new ByteReader(initializationData.get(0));
    int id = initializationDataReader.readInt();
    int ancillaryId = initializationDataReader.readInt();
    state = new SubtitleDecodingState(id, ancillaryId);
  }

  @Override
  public Subtitle decodeSubtitle(byte[] data, int length, final boolean reset) {
    // Reset clears the decoding state before this sample is decoded.
    if (reset) {
      state.reset();
    }
    return new SubtitleOutputImpl(state.decode(data, length));
  }

}
