/*
 * Validates a candidate frame header held in a ByteReader against a HeaderConfig, and stores a
 * decoded value into ParseResult.durationUs. parseHeader splits one header word into bit fields
 * and runs the field checks in a fixed order. That order matters because several checks read
 * further bytes from the same reader, and the closing checksum covers every byte read since the
 * header started. peekHeader and readDurationUs pull bytes from a BinaryStream and rewind it
 * afterwards, so callers can probe without consuming data.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public final class FrameHeaderParser {

    public static final class ParseResult {
        public long durationUs;
    }

    public static boolean parseHeader(ByteReader frame, HeaderConfig config, int expectedSyncCode, ParseResult result) {
        // Records the reader's offset, as returned by getByteLength, before any read, so that
        // matchesChecksum knows where the checksummed bytes begin.
        int initFramePosition = frame.getByteLength();
        long hdr = frame.readHeaderWord();
        // The bits above bit 15 form the sync code, and its lowest bit selects how parseDurationUs
        // scales the decoded value.
        int syncCode = (int) (hdr >>> 16);
        if (syncCode != expectedSyncCode) {
            return false;
        }
        boolean mpegVSeven = (1 & syncCode) == 1;
        // The field layout is: bits 12 to 15 go to the frame size check, bits 8 to 11 to the
        // sample rate check, bits 4 to 7 to the channel check, and bits 1 to 3 to the layer check.
        // Bit 0 must be 0, or the header is rejected.
        int bitRateIndex = (int) ((hdr >> 12) & 15);
        int sRateIndex = (int) ((hdr >> 8) & 15);
        int channelConfig = (int) ((hdr >> 4) & 15);
        int layerFlag = (int) ((hdr >> 1) & 7);
        boolean isCrcFrame = (1 & hdr) == 1;
        // The || chain short-circuits left to right. The duration, frame size and sample rate
        // checks may each consume bytes, so their order fixes the offsets that later reads use,
        // and the checksum byte is read last.
        if (!isValidChannelConfig(channelConfig, config) || !isValidLayerFlag(layerFlag, config) || isCrcFrame || !parseDurationUs(frame, config, mpegVSeven, result) || !isValidFrameSize(frame, config, bitRateIndex) || !isValidSampleRateValue(frame, config, sRateIndex) || !matchesChecksum(frame, initFramePosition)) {
            return false;
        }
        return true;
    }

    public static boolean parseDurationUs(ByteReader frame, HeaderConfig config, boolean mpegVSeven, ParseResult result) {
        long durationSamples;
        try {
            durationSamples = frame.readDecimal();
        } catch (NumberFormatException e) {
            return false;
        }
        // When the sync code's low bit is set, the decoded number is kept as it is. Otherwise it
        // is multiplied by config.frameSamples; for example, 10 with 4096 gives 40960.
        result.durationUs = mpegVSeven ? durationSamples : durationSamples * config.frameSamples;
        return true;
    }

    public static boolean isValidFrameSize(ByteReader frame, HeaderConfig config, int bitRateIndex) {
        int frameSamples = getFrameSampleCount(frame, bitRateIndex);
        // Rejects a reserved code (-1) and any count larger than config.frameSamples.
        return frameSamples != -1 && frameSamples <= config.frameSamples;
    }

    public static boolean matchesChecksum(ByteReader frame, int frameHeaderPosition) {
        int readChecksum = frame.readUnsignedByte();
        int frameEndExclusive = frame.getByteLength();
        // The checksum runs from the recorded header start up to, but not including, the checksum
        // byte just read, which is why one is taken off the end offset.
        int expectedChecksum = ChecksumUtil.compute(frame.getData(), frameHeaderPosition, frameEndExclusive - 1, 0);
        return readChecksum == expectedChecksum;
    }

    public static int getFrameSampleCount(ByteReader frame, int bitRateIndex) {
        switch (bitRateIndex) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 2 to 5 double from 576: they give 576, 1152, 2304 and 4608.
                return 576 << (bitRateIndex - 2);
            case 6:
                // Codes 6 and 7 read the count minus one from the next byte(s), giving 1 to 256
                // for the one-byte form.
                return frame.readUnsignedByte() + 1;
            case 7:
                return frame.readSmallValue() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Codes 8 to 15 double from 256 up to 32768; for example, code 10 gives 256 << 2 =
                // 1024.
                return 256 << (bitRateIndex - 8);
            default:
                return -1;
        }
    }

    public static boolean isValidSampleRateValue(ByteReader frame, HeaderConfig config, int sampleRateValue) {
        int rateValue;
        int targetSampleRate = config.sampleRate;
        // Code 0 accepts any configured rate without reading bytes.
        if (sampleRateValue == 0) {
            return true;
        }
        if (sampleRateValue > 11) {
            if (sampleRateValue == 12) {
                // Code 12 reads one byte in thousands; for example, 44 matches a sampleRate of
                // 44000.
                return frame.readUnsignedByte() * 1000 == targetSampleRate;
            } else if (sampleRateValue <= 14) {
                rateValue = frame.readSmallValue();
                if (sampleRateValue == 14) {
                    // Code 13 compares the read value directly, and code 14 multiplies it by 10
                    // first. Code 15 is rejected.
                    rateValue *= 10;
                }
                return rateValue == targetSampleRate;
            } else {
                return false;
            }
        }
        // Codes 1 to 11 must equal config.bitrateIndex.
        return sampleRateValue == config.bitrateIndex;
    }

    public static boolean isValidChannelConfig(int channelConfig, HeaderConfig config) {
        // Codes 0 to 7 encode the channel count minus one, so two channels need code 1. Codes 11
        // to 15 are rejected.
        if (channelConfig <= 7) {
            return channelConfig == config.channelCount - 1;
        }
        // values 8 to 10 are only valid for two channels
        return channelConfig <= 10 && config.channelCount == 2;
    }

    public static boolean isValidLayerFlag(int layerFlag, HeaderConfig config) {
        // A zero field is accepted for any config; any other value must equal
        // config.sampleRateIndex.
        if (layerFlag == 0) {
            return true;
        }
        return layerFlag == config.sampleRateIndex;
    }

    public static boolean peekHeader(BinaryStream stream, HeaderConfig config, int expectedSyncCode, ParseResult parseResult) throws IOException {
        // The mark position is saved so that the stream can be put back here on both the reject
        // and the accept paths.
        long curPosition = stream.getMarkPosition();
        byte[] frameHeader = new byte[2];
        stream.writeBytes(frameHeader, 0, 2);
        // The two bytes are combined big-endian; for example, 0x12 followed by 0x34 gives 0x1234.
        int nextBytes = ((frameHeader[0] & 255) << 8) | (frameHeader[1] & 255);
        if (nextBytes != expectedSyncCode) {
            stream.reset();
            stream.seekBy((int) (curPosition - stream.getPosition()));
            return false;
        }
        // The 16-byte buffer holds the 2 sync bytes copied in, then 14 more bytes read from the
        // stream.
        ByteReader frame = new ByteReader(16);
        System.arraycopy(frameHeader, 0, frame.getData(), 0, 2);
        frame.setData(ByteUtil.readBytes(stream, frame.getData(), 2, 14));
        stream.reset();
        stream.seekBy((int) (curPosition - stream.getPosition()));
        // Parsing happens after the stream is restored, so the stream position does not depend on
        // whether the header is valid.
        return parseHeader(frame, config, nextBytes, parseResult);
    }

    public static long readDurationUs(BinaryStream stream, HeaderConfig config) throws IOException {
        int headOfThirdByte;
        stream.reset();
        boolean mpegVSeven = true;
        stream.seekBy(1);
        byte[] bytes = new byte[1];
        stream.writeBytes(bytes, 0, 1);
        // The low bit of byte 1 is the same bit that parseHeader takes from the low bit of the
        // 16-bit sync code.
        if ((bytes[0] & 1) != 1) {
            mpegVSeven = false;
        }
        // Skipping two more bytes leaves the stream at offset 4, where the encoded number starts.
        // Up to 7 bytes are read when the bit is set, and 6 otherwise.
        stream.seekBy(2);
        if (mpegVSeven) {
            headOfThirdByte = 7;
        } else {
            headOfThirdByte = 6;
        }
        ByteReader frame = new ByteReader(headOfThirdByte);
        frame.setData(ByteUtil.readBytes(stream, frame.getData(), 0, headOfThirdByte));
        stream.reset();
        ParseResult result = new ParseResult();
        if (!parseDurationUs(frame, config, mpegVSeven, result)) {
            // A number that cannot be decoded is reported as a malformed container rather than as
            // a false result.
            throw ParserException.createForMalformedContainer(null, null);
        }
        return result.durationUs;
    }

}
