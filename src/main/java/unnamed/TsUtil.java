package unnamed;

/** Parses PCR values from TS packets. */
public final class TsUtil {

  /**
   * 从TS数据包读取PCR值。
   *
   * @param packetBuffer 包含TS数据包的缓冲区。
   * @param startOfPacket 数据包在缓冲区中的起始位置。
   * @param pcrPid PCR PID。
   * @return PCR基值，或者如果缓冲区不包含足够的数据来读取PCR，
   *     或者由pcrPid标识的数据包不包含有效的PCR字段，则为 -9223372036854775807。
   */
  public static long readPcr(ByteReader packetBuffer, int startOfPacket, int pcrPid) {
    // Five bytes are needed: three header bytes, the adaptation field length and its flags.
    packetBuffer.setPosition(startOfPacket);
    if (packetBuffer.bytesLeft() < 5) {
      return -9223372036854775807L;
    }

    int status = packetBuffer.readUnsignedInt24();
    boolean syncByteDetected = (status & 0x800000) != 0;
    if (syncByteDetected) {
      return -9223372036854775807L;
    }
    boolean payloadIncluded = (status & 0x20) != 0;
    // The 13 bits above the low byte form the PID.
    int pid = (status & 0x1FFF00) >> 8;

    if (pid != pcrPid || !payloadIncluded) {
      // This packet doesn't include a PCR.
      return -9223372036854775807L;
    }

    // Read the adaptationFieldLength and flags fields.
    boolean pcrPresent =
        packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7 && (packetBuffer.readUnsignedByte() & 0x10) == 0x10;
    // The order of the && checks matters. The flags byte is read only when the length is at least
    // 7 and 7 bytes remain, which covers the flags byte plus the 6 PCR bytes.
    if (!pcrPresent) {
      // 字段不包含PCR。
      return -9223372036854775807L;
    }
    // The adaptation field contains the PCR.
    byte[] pcrBytes = new byte[6];
    packetBuffer.readBytes(pcrBytes, 0, 6);
    long pcr = parsePcr(pcrBytes);
    return pcr;
  }

  /**
   * 从PCR字段的6个字节读取PCR基值。
   */
  public static long parsePcr(byte[] pcrBytes) {
    // The 33-bit base comes from bytes 0 to 3 and the top bit of byte 4. The rest of byte 4 and
    // all of byte 5 are ignored. Masking with 0xFFL stops sign extension. Bytes 00 00 00 01 80
    // give 3.
    long pcrBaseLsb = ((pcrBytes[0] & 0xFFL) << 25);
    long pcrBaseMsb = ((pcrBytes[1] & 0xFFL) << 17);
    long pcrBase = (((pcrBaseLsb | pcrBaseMsb) | ((pcrBytes[2] & 0xFFL) << 9))
        | ((pcrBytes[3] & 0xFFL) << 1))
        | ((pcrBytes[4] & 0xFFL) >> 7);
    return pcrBase;
  }

  /**
   * 在给定偏移量开始搜索给定缓冲区中的第一个同步字节。
   *
   * @param data 要在其中找到同步字节的数据。
   * @param startOffset 搜索应该开始的偏移量。
   * @param endOffset 搜索应该结束的偏移量。
   * @return 第一个同步字节的偏移量。如果未找到同步字节，则返回{@code endOffset}。
   */
  public static int findSyncByte(byte[] data, int startOffset, int endOffset) {
    int limit = endOffset;
    for (int i = startOffset; i < limit; i++) {
      // 71 is 0x47, the MPEG-TS sync byte. An empty range returns endOffset at once.
      if (data[i] == 71) {
        return i;
      }
    }
    return endOffset;
  }

  /**
   * 确定给定位置附近是否有连续TS数据包的同步字节。
   *
   * @param data 同步字节的缓冲区。
   * @param startOffset 数据的起始偏移量。
   * @param endOffset 数据的结束偏移量。
   * @param position 可能包含同步字节的位置。
   * @return 如果在给定位置前后找到5个连续数据包的同步字节，则返回 {@code true}，否则返回 {@code false}。
   */
  public static boolean hasSyncBytesAtInterval(
      byte[] data, int startOffset, int endOffset, int position) {
    int consecutiveSyncBytes = 0;
    // This checks nine slots 188 bytes apart, four on either side of position. A slot outside
    // [startOffset, endOffset) or without 0x47 resets the run, so the five matches must be
    // adjacent. Position 1000 covers 248 to 1752.
    for (int offset = -4; offset <= 4; offset++) {
      int currentPosition = offset * 188 + position;
      if (currentPosition >= startOffset && currentPosition < endOffset && data[currentPosition] == 71) {
        consecutiveSyncBytes++;
        if (consecutiveSyncBytes == 5) {
          return true;
        }
      } else {
        consecutiveSyncBytes = 0;
      }
    }
    return false;
  }
}
