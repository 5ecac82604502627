/*
 * Parses SEI message payloads from a byte buffer and forwards supported closed-caption data to
 * track outputs. consumeSeiNalUnits walks the messages, reading each type and size with
 * readVariableLength. It passes matching caption payloads to consumeCaptionData, which copies the
 * cc_data bytes into every output and, if a timestamp is given, records sample metadata.
 */
package unnamed;

public final class SeiParser {

    /**
     * Adds bytes until one is not 0xFF, so FF FF 05 yields 255+255+5 = 515; returns -1 if the
     * buffer ends before a terminating byte.
     */
    public static int readVariableLength(ByteReader byteReader) {
        int sum = 0;
        int b;
        do {
            if (byteReader.bytesLeft() == 0) {
                return -1;
            }
            b = byteReader.readUnsignedByte();
            sum += b;
        } while (b == 0xFF);
        return sum;
    }

    public static void consumeSeiNalUnits(long pesTimeUs, ByteReader seiBuffer,
            TrackOutput2[] outputs) {
        // Loop until there's not enough data to start reading another message.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readVariableLength(seiBuffer);
            int payloadSize = readVariableLength(seiBuffer);
            // Computed before any payload byte is read, so the position moves to the next message
            // however many bytes the inspection below consumed.
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                // Malformed payload: skip to the end of the buffer.
                Logger4.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4  // sei_message() - user_data_registered_itu_t_t35
                    && payloadSize >= 8) {
                // Fields are read in stored order: the 4-byte identifier only follows provider
                // 0x31 and one extra byte only follows provider 0x2F, so changing this order would
                // misalign userDataTypeCode.
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readTag();
                int userIdentifier = 0;
                if (providerCode == 0x31) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 0x2F) {
                    seiBuffer.skipBytes(1); // userDataVersionCode
                }

                boolean messageIsSupportedCeaCaption =
                        countryCode == 0xB5
                                && (providerCode == 0x31 || providerCode == 0x2F)
                                && userDataTypeCode == 0x3;
                if (providerCode == 0x31) {
                    // The user identifier must be "GA94".
                    messageIsSupportedCeaCaption &= (userIdentifier == 0x47413934);
                }
                if (messageIsSupportedCeaCaption) {
                    consumeCaptionData(pesTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    public static void consumeCaptionData(
            long pesTimeUs, ByteReader seiBuffer, TrackOutput2[] outputs) {
        // reserved(1) + process_cc_data_flag(1) + zero_bit(1) + cc_count(5)
        int ccDataHeader = seiBuffer.readUnsignedByte();
        boolean processCcData = (ccDataHeader & 0x40) != 0;
        if (!processCcData) {
            // Ignore em_data and cc_data_pkts.
            return;
        }

        seiBuffer.skipBytes(1); // em_data

        // The low five bits allow at most 31 entries of 3 bytes each; for example, header 0x43 has
        // the process flag set and count 3, giving 9 bytes.
        int ccCount = ccDataHeader & 0x1F; // cc_count
        int sampleLength = ccCount * 3;

        int sampleStartPosition = seiBuffer.getPosition();
        for (TrackOutput2 output : outputs) {
            // Rewinds for each output so every track receives the same bytes, since each copy may
            // advance the buffer.
            seiBuffer.setPosition(sampleStartPosition);
            output.sampleDataWithLength(seiBuffer, sampleLength);
            // Metadata, with flag 1 and the full sample length, is only written when pesTimeUs is
            // not -9223372036854775807.
            if (pesTimeUs != -9223372036854775807L) {
                output.sampleMetadata(pesTimeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
