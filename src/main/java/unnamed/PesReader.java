/*
 * Parses PES packets out of transport-stream payload chunks passed to consume, using a four-state
 * machine: skip until a start indicator, collect the fixed 9-byte header, collect the variable
 * header extension, then hand body bytes to payloadReader. Header and extension bytes gather in
 * bitArray's buffer across calls, with bytesRead tracking progress within the current state and
 * setState resetting it. Parsed PTS values, and the first DTS after a seek, go through
 * timestampAdjuster, so createTracks must run before consume, which asserts it is set. seek drops
 * back to header finding and clears the adjusted flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Facilitates the extraction of data from the PES framing of an elementary stream.
 */
public final class PesReader implements ElementaryStreamReader {

    private static final String TAG = "PesReader";

    /**
     * Bits of consume's flags argument: 1 marks the start of a new PES packet in this chunk, and 4
     * is OR-ed in before sampleMetadata when the header's data alignment bit is set.
     */
    private static final int FLAG_PAYLOAD_UNIT_START_INDICATOR = 1;
    private static final int FLAG_DATA_ALIGNMENT_INDICATOR = 4;

    /**
     * Marks payloadSize as unknown, either when packet length is 0 or invalid; the body then runs
     * until the next start indicator.
     */
    private static final int LENGTH_UNSET = -1;
    /**
     * Value left in pesTimeUs when the header carries no PTS.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;

    /**
     * Covers 6 bytes of start code prefix, stream id and packet length, plus 3 flag bytes ending
     * with the extension length, as read by parseHeader.
     */
    private static final int HEADER_SIZE = 9;
    /**
     * A PTS and a DTS take 5 bytes each, 10 in all; any extension bytes past this are skipped, not
     * stored.
     */
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;

    public final BitArray bitArray;
    public final TrackOutput payloadReader;

    /**
     * Current STATE_* value; bytesRead counts bytes gathered so far in that state only.
     */
    public int state;
    public int bytesRead;

    public boolean dataAlignmentIndicator;
    public int extendedHeaderLength;
    /**
     * Body bytes still expected in the current packet, or LENGTH_UNSET.
     */
    public int payloadSize;

    // Used when parsing the timestamp.
    public boolean ptsFlag;
    public boolean dtsFlag;

    // Parsed timestamp state.
    public Request2 timestampAdjuster;
    /**
     * Only the first DTS after a seek is fed to the adjuster; this flag blocks later ones.
     */
    public boolean timestampAdjusted;
    public long pesTimeUs;

    public PesReader(TrackOutput payloadReader) {
        this.payloadReader = payloadReader;
        // One 10-byte buffer serves both the 9-byte header and the extension, since they are read
        // one after the other.
        bitArray = new BitArray(new byte[MAX_HEADER_EXTENSION_SIZE]);
        state = STATE_FINDING_HEADER;
    }

    @Override
    public final void seek() {
        state = STATE_FINDING_HEADER;
        bytesRead = 0;
        timestampAdjusted = false;
        payloadReader.release();
    }

    @Override
    public final void consume(ByteReader data, int flags) throws ParserException {
        // Timestamps cannot be adjusted without it, so consume refuses to run before createTracks.
        Assertions.checkStateNotNull(timestampAdjuster);
        if ((flags & FLAG_PAYLOAD_UNIT_START_INDICATOR) != 0) {
            switch (state) {
                case STATE_FINDING_HEADER:
                case STATE_READING_HEADER:
                    // This is expected.
                    break;
                // The partially read extension is dropped; the new header is read from scratch
                // below.
                case STATE_READING_HEADER_EXTENSION:
                    Logger4.warn(TAG, "Unexpected start indicator reading extended header");
                    break;
                // A body cut short still ends its sample, with a warning only when a known size
                // was not reached.
                case STATE_READING_BODY:
                    if (payloadSize != LENGTH_UNSET) {
                        Logger4.warn(TAG, "Unexpected start indicator: expected " + payloadSize + " more bytes");
                    }
                    payloadReader.packetFinished();
                    break;
                default:
                    throw new IllegalStateException();
            }
            setState(STATE_READING_HEADER);
        }
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_HEADER:
                    // Without header sync every byte is thrown away until a start indicator
                    // arrives.
                    data.skipBytes(data.bytesLeft());
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(data, bitArray.data, HEADER_SIZE)) {
                        // A bad start code prefix sends the reader back to skipping.
                        setState(parseHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_HEADER);
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    // Both reads share bytesRead: the first fills up to 10 bytes into the array,
                    // the second continues from there with no target, skipping up to
                    // extendedHeaderLength. For length 14, 10 bytes are stored and 4 skipped; for
                    // length 5, the first read reaches 5 and the second returns true at once.
                    int readLength = Math.min(MAX_HEADER_EXTENSION_SIZE, extendedHeaderLength);
                    // Read as much as we can into the array.
                    if (continueRead(data, bitArray.data, readLength)
                            // Skip the rest of the extended header.
                            && continueRead(data, null, extendedHeaderLength)) {
                        parseHeaderExtension();
                        flags |= dataAlignmentIndicator ? FLAG_DATA_ALIGNMENT_INDICATOR : 0;
                        payloadReader.sampleMetadata(pesTimeUs, flags);
                        setState(STATE_READING_BODY);
                    }
                    break;
                case STATE_READING_BODY:
                    int payloadRemaining = data.bytesLeft();
                    int padding = 0;
                    // Example: payloadSize 100 with 184 bytes left gives padding 84, so the limit
                    // exposes only 100 bytes, payloadSize drops to 0 and the packet is finished.
                    if (payloadSize != LENGTH_UNSET) {
                        padding = payloadRemaining - payloadSize;
                    }
                    if (padding > 0) {
                        payloadRemaining -= padding;
                        data.setLimit(data.getPosition() + payloadRemaining);
                    }
                    payloadReader.format(data);
                    if (payloadSize != LENGTH_UNSET) {
                        payloadSize -= payloadRemaining;
                        if (payloadSize == 0) {
                            payloadReader.packetFinished();
                            setState(STATE_READING_HEADER);
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void createTracks(
            Request2 timestampAdjuster, ProviderFactory output, ElementaryStreamReader.ResultCallback idGenerator) {
        // Must be stored before consume is called.
        this.timestampAdjuster = timestampAdjuster;
        payloadReader.consume(output, idGenerator);
    }

    @RequiresNonNull("timestampAdjuster")
    public final void parseHeaderExtension() {
        // Each 33-bit timestamp is 3, 15 and 15 bit fields split by marker bits; top fields 1, 0,
        // 0 give 1 << 30 = 1073741824.
        bitArray.setPosition(0);
        pesTimeUs = TIME_UNSET;
        if (ptsFlag) {
            bitArray.skipBits(4); // '0010' or '0011'
            long pts = (long) bitArray.readBits(3) << 30;
            bitArray.skipBits(1); // marker_bit
            pts |= bitArray.readBits(15) << 15;
            bitArray.skipBits(1); // marker_bit
            pts |= bitArray.readBits(15);
            bitArray.skipBits(1); // marker_bit
            if (!timestampAdjusted && dtsFlag) {
                bitArray.skipBits(4); // '0001'
                long dts = (long) bitArray.readBits(3) << 30;
                bitArray.skipBits(1); // marker_bit
                dts |= bitArray.readBits(15) << 15;
                bitArray.skipBits(1); // marker_bit
                dts |= bitArray.readBits(15);
                bitArray.skipBits(1); // marker_bit

                // The adjusted DTS is discarded; the call only primes the adjuster before the PTS
                // is converted.
                timestampAdjuster.adjust(dts);
                timestampAdjusted = true;
            }
            pesTimeUs = timestampAdjuster.adjust(pts);
        }
    }

    public final boolean parseHeader() {
        bitArray.setPosition(0);
        // A valid header starts with bytes 00 00 01, read here as the value 1.
        int startCodePrefix = bitArray.readBits(24);
        if (startCodePrefix != 0x01) {
            Logger4.warn(TAG, "Unexpected start code prefix: " + startCodePrefix);
            payloadSize = LENGTH_UNSET;
            return false;
        }

        bitArray.skipBits(8); // stream_id.
        int packetLength = bitArray.readBits(16);
        bitArray.skipBits(5); // '10', PES_scrambling_control, PES_priority
        dataAlignmentIndicator = bitArray.readBit();
        // copyright, original_or_copy.
        bitArray.skipBits(2);
        ptsFlag = bitArray.readBit();
        dtsFlag = bitArray.readBit();
        // ESCR_flag, ES_rate_flag, DSM_trick_mode_flag, additional_copy_info_flag, PES_CRC_flag,
        // PES_extension_flag.
        bitArray.skipBits(6);
        extendedHeaderLength = bitArray.readBits(8);

        // Zero packet length means the size is unbounded.
        if (packetLength == 0) {
            payloadSize = LENGTH_UNSET;
        } else {
            // Example: packetLength 200 and extendedHeaderLength 5 give 200 + 6 - 9 - 5 = 192 body
            // bytes.
            payloadSize = packetLength + 6 /* packetLength does not include the first 6 bytes */
                    - HEADER_SIZE
                    - extendedHeaderLength;
            if (payloadSize < 0) {
                Logger4.warn(TAG, "Found negative packet payload size: " + payloadSize);
                payloadSize = LENGTH_UNSET;
            }
        }
        return true;
    }

    /**
     * Continues a read from the provided {@code source} into a given {@code target}. It's assumed
     * that the data should be written into {@code target} starting from an offset of zero.
     *
     * @param source The source from which to read.
     * @param target The target array into which data should be written, or {@code null} to skip.
     * @param targetLength The target length of the read.
     * @return Whether the target length has been reached.
     */
    public final boolean continueRead(ByteReader source, @Nullable byte[] target, int targetLength) {
        // Works on the shared bytesRead, so a new target needs setState first; when it is already
        // reached, nothing is read and true is returned.
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        if (bytesToRead <= 0) {
            return true;
        } else if (target == null) {
            source.skipBytes(bytesToRead);
        } else {
            source.readBytes(target, bytesRead, bytesToRead);
        }
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    public final void setState(int state) {
        this.state = state;
        // Resetting here lets continueRead start each state's target from zero.
        bytesRead = 0;
    }

}
