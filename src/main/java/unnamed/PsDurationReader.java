package unnamed;

import java.io.IOException;

/**
 * Reads the duration from a PS stream.
 */
public final class PsDurationReader {

  /**
   * Equals Long.MIN_VALUE + 1. It marks "no value" for SCRs and the duration.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_SEEK = 1;
  private static final int PACK_START_CODE = 0x000001BA;

  public final Request2 timestampAdjuster;
  public final ByteReader scratchPacket;

  public boolean hasScannedStart;
  public boolean hasScannedEnd;
  public boolean sawPsHeader;

  public long firstScrTime;
  public long lastScrTime;
  public long durationUs;

  public PsDurationReader() {
    timestampAdjuster = new Request2(0);
    durationUs = TIME_UNSET;
    firstScrTime = TIME_UNSET;
    lastScrTime = TIME_UNSET;
    scratchPacket = new ByteReader();
  }

  /**
   * This is a step-wise state machine that is called repeatedly. It scans the end first, then the
   * start. On RESULT_SEEK the caller must move input to seekPosition and call again.
   */
  public int read(BinaryStream input, LongHolder seekPosition) throws IOException {
    if (!hasScannedEnd) { // Scan the end first.
      return scanLastPacket(input, seekPosition);
    } else if (lastScrTime == TIME_UNSET) { // No PS packets found.
      return markSawPsHeader(input);
    } else if (!hasScannedStart) {
      return scanFirstPacket(input, seekPosition);
    } else if (firstScrTime == TIME_UNSET) { // First packet didn't contain an SCR value
      return markSawPsHeader(input);
    }
    long firstScrTimeUs = timestampAdjuster.adjustTimestamp(firstScrTime);
    long lastScrTimeUs = timestampAdjuster.adjustTimestamp(lastScrTime);
    // Negative results are rejected below, for example when the last SCR is smaller than the
    // first.
    durationUs = lastScrTimeUs - firstScrTimeUs;
    if (durationUs < 0) {
      Logger4.warn("PsDurationReader", "Invalid duration: " + durationUs + ". Using TIME_UNSET instead.");
      durationUs = TIME_UNSET;
    }
    return markSawPsHeader(input);
  }

  /**
   * Returns the duration, or {@link #TIME_UNSET} if a duration has not yet been calculated.
   */
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Returns whether a PS header has been found.
   */
  public boolean isSawPsHeader() {
    return sawPsHeader;
  }

  /**
   * Returns the {@link Request2} which is used to map container timestamps to media
   * local timestamps during the duration scanning.
   */
  public Request2 getTimestampAdjuster() {
    return timestampAdjuster;
  }

  // Internal methods.

  public final int scanFirstPacket(BinaryStream input, LongHolder seekPosition)
      throws IOException {
    // The scan looks at no more than the first 20000 bytes, or the whole input if it is shorter.
    int bytesToSearch = (int) Math.min(20000L, input.getLength());
    if (input.getPosition() != 0) {
      seekPosition.value = 0;
      return RESULT_SEEK;
    }
    scratchPacket.reserve(bytesToSearch);
    input.reset();
    input.writeBytes(scratchPacket.getData(), 0, bytesToSearch);
    firstScrTime = findFirstScr(scratchPacket);
    hasScannedStart = true;
    return RESULT_CONTINUE;
  }

  public final long findFirstScr(ByteReader packetBuffer) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.getLimit();
    // The bound stops before the last 3 bytes, so the 4-byte read stays inside the buffer.
    for (int i = startOfPacket; i < endOfPacket - 3; i++) {
      int startCode = readInt32(packetBuffer.getData(), i);
      if (startCode == PACK_START_CODE) {
        packetBuffer.setPosition(i + 4);
        long scrValue = readScrFromStart(packetBuffer);
        if (scrValue != TIME_UNSET) {
          return scrValue;
        }
      }
    }
    return TIME_UNSET;
  }

  public final int scanLastPacket(BinaryStream input, LongHolder seekPosition)
      throws IOException {
    long inputLength = input.getLength();
    int bytesToSearch = (int) Math.min(20000L, inputLength);
    // Example: a length of 50000 starts the scan at 30000. A length of 8000 starts it at 0.
    long searchStartPosition = inputLength - bytesToSearch;
    if (input.getPosition() != searchStartPosition) {
      seekPosition.value = searchStartPosition;
      return RESULT_SEEK;
    }
    scratchPacket.reserve(bytesToSearch);
    input.reset();
    input.writeBytes(scratchPacket.getData(), 0, bytesToSearch);
    lastScrTime = findLastScr(scratchPacket);
    hasScannedEnd = true;
    return RESULT_CONTINUE;
  }

  public final long findLastScr(ByteReader packetBuffer) {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.getLimit();
    // The scan starts 4 bytes before the limit and walks backward, so the last complete pack
    // header wins.
    for (int i = endOfPacket - 4; i >= startOfPacket; i--) {
      int startCode = readInt32(packetBuffer.getData(), i);
      if (startCode == PACK_START_CODE) {
        packetBuffer.setPosition(i + 4);
        long scrValue = readScrFromStart(packetBuffer);
        if (scrValue != TIME_UNSET) {
          return scrValue;
        }
      }
    }
    return TIME_UNSET;
  }

  /**
   * Reads a PS SCR (system clock reference). The first byte of {@code packetBuffer} must be the
   * first byte of an SCR field.
   *
   * @param packetBuffer The buffer to read from.
   * @return The decoded SCR value, or {@link #TIME_UNSET} if the SCR could not be read.
   */
  public static long readScrFromStart(ByteReader packetBuffer) {
    int startOfSystemClock = packetBuffer.getPosition();
    // The SCR fields span 9 bytes after the start code.
    if (packetBuffer.bytesLeft() < 9) {
      return TIME_UNSET; // Not enough data to read the SCR bytes.
    }
    byte[] scrBytes = new byte[9];
    packetBuffer.readBytes(scrBytes, 0, scrBytes.length);
    // The position is restored, so a failed check does not consume bytes.
    packetBuffer.setPosition(startOfSystemClock);
    if (!isPsHeader(scrBytes)) {
      return TIME_UNSET;
    }

    return parseScr(scrBytes);
  }

  /**
   * Every finishing path ends here, so sawPsHeader becomes true even when no SCR was found. It
   * also drops the scratch buffer.
   */
  public final int markSawPsHeader(BinaryStream input) {
    scratchPacket.reset(ByteArrays.EMPTY_BYTES);
    sawPsHeader = true;
    input.reset();
    return RESULT_CONTINUE;
  }

  public static boolean isPsHeader(byte[] scrBytes) {
    // These checks test the fixed marker bits of an MPEG-2 pack header. Any mismatch rejects the
    // candidate.
    if ((scrBytes[0] & 0xC4) != 0x44) {
      return false;
    }
    if ((scrBytes[2] & 0x04) != 0x04) {
      return false;
    }
    if ((scrBytes[4] & 0x04) != 0x04) {
      return false;
    }
    if ((scrBytes[5] & 0x01) != 0x01) {
      return false;
    }
    if ((scrBytes[8] & 0x03) != 0x03) {
      return false;
    }
    return true;
  }

  public static long parseScr(byte[] scrBytes) {
    // This joins 3+2+8+5+2+8+5 = 33 bits of SCR base. The extension bits are ignored.
    return ((scrBytes[0] & 0x38L) >> 3 << 30)
        | ((scrBytes[0] & 0x03L) << 28)
        | ((scrBytes[1] & 0xFFL) << 20)
        | ((scrBytes[2] & 0xF8L) >> 3 << 15)
        | ((scrBytes[2] & 0x03L) << 13)
        | ((scrBytes[3] & 0xFFL) << 5)
        | ((scrBytes[4] & 0xF8L) >> 3);
  }

  public final int readInt32(byte[] scrBytes, int startIndex) {
    // Big-endian. Bytes 00 00 01 BA give PACK_START_CODE.
    return (scrBytes[startIndex] & 0xFF) << 24
        | ((scrBytes[startIndex + 1] & 0xFF) << 16)
        | ((scrBytes[startIndex + 2] & 0xFF) << 8)
        | (scrBytes[startIndex + 3] & 0xFF);
  }
}
