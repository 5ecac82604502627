package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Extracts data from AMR containers.
 */
public final class AmrStreamExtractor implements ContainerExtractor {

    public static final ContainerExtractorFactory FACTORY = () -> createExtractors();


    /* Used to sniff the format. */
    public static final byte[] NB_SIGNATURE = MediaUtil.getUtf8Bytes("#!AMR\n");
    public static final byte[] WB_SIGNATURE = MediaUtil.getUtf8Bytes("#!AMR-WB\n");

    /**
     * Frame sizes in bytes, indexed by the 4-bit frame type; entries for types rejected by
     * isValidFrameType are never read.
     */
    public static final int[] NB_FRAME_SIZES = {
            13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1};
    public static final int[] WB_FRAME_SIZES = {
            18, 24, 33, 37, 41, 47, 51, 59, 61, 6,
            1, 1, 1, 1, 1, 1
    };
    /**
     * Index 8 gives 61, the largest size in either table.
     */
    public static final int WB_SID_FRAME_SIZE = WB_FRAME_SIZES[8];


    public ValueTimeline seekMap;
    public ExtractionOutput extractorOutput;
    public TrackOutput2 trackOutput;

    public final int flags;
    public final byte[] headerBuffer;
    public int expectedFrameType;

    public boolean formatWritten;
    public boolean seekMapWritten;
    public int currentFrameSize;
    public long timeBase;
    public long elapsedTimeUs;
    public int remainingFrameBytes;
    public boolean isWideband;
    public long firstFramePosition;
    public int consecutiveValidFrames;

    /**
     * Creates a new extractor.
     */
    public AmrStreamExtractor() {
        this(/* flags= */ 0);
    }

    /**
     * Creates a new extractor.
     *
     * @param flags Flags that control the extractor's behavior.
     */
    public AmrStreamExtractor(int flags) {
        // Flag 2 implies flag 1.
        this.flags = ((flags & 2) != 0)
                ? (flags | 1)
                : flags;
        headerBuffer = new byte[1];
        // -1 means no frame read yet; afterwards it holds the first frame's size.
        expectedFrameType = -1;
    }

    public static ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[] {new AmrStreamExtractor()};
    }


    @Override
    public boolean sniff(BinaryStream input) throws IOException {
        return sniffSignature(input);
    }


    @Override
    public void init(ExtractionOutput output) {
        extractorOutput = output;
        trackOutput = output.track(/* id= */ 0, 1);
        output.endTracks();
    }

    @Override
    public int read(BinaryStream input, LongHolder seekPosition) throws IOException {
        // init must have run before any read.
        ensureInitialized();

        // The signature is checked only at the stream start; after a seek, reading resumes
        // directly at a frame header.
        if (input.getPosition() == 0) { // Start of input.
            if (!sniffSignature(input)) {
                throw ParserException.createForMalformedContainer("Could not find AMR header.",
                        /* cause= */ null);
            }
        }

        maybeOutputFormat();
        int sampleReadResult = readFrame(input);
        maybeOutputSeekMap(input.getLength(), sampleReadResult);
        return sampleReadResult;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clears per-frame state so the next read starts on a frame header. Timestamps resume from
        // the seek map's time for the position, or 0.
        elapsedTimeUs = 0;
        currentFrameSize = 0;
        remainingFrameBytes = 0;
        if (position != 0 && seekMap instanceof SeekableTimeline) {
            timeBase = ((SeekableTimeline) seekMap).getTimeUs(position);
        } else {
            timeBase = 0;
        }
    }

    @RequiresNonNull("trackOutput")
    public final void maybeOutputFormat() {
        if (!formatWritten) {
            formatWritten = true;
            String mimeType = isWideband ? "audio/amr-wb" : "audio/3gpp";
            int sampleRate = isWideband ? 16_000 : 8_000;
            trackOutput.format(
                    new com.google.android.exoplayer2.ILu4e28u4e28l.ILil()
                            .I1(mimeType)
                            .i1(WB_SID_FRAME_SIZE)
                            .丨iI丨丨LLl(1)
                            .丨i1丨1i(sampleRate)
                            .llI());
        }
    }

    @EnsuresNonNull({"extractorOutput", "trackOutput"})
    public final void ensureInitialized() {
        StateChecks.checkStateNotNull(trackOutput);
        MediaUtil.requireNonNull(extractorOutput);
    }

    /**
     * Peeks as many bytes as the expected signature has and tests whether they are equal to it.
     */

    public static boolean matchesHeader(BinaryStream input, byte[] calcInput) throws IOException {
        input.reset();
        byte[] header = new byte[calcInput.length];
        input.writeBytes(header, 0, calcInput.length);
        return Arrays.equals(header, calcInput);
    }

    /**
     * Attempts to read the narrowband or wideband signature from the stream, detecting whether the
     * stream is AMR. On a match the position is advanced by the signature's length.
     *
     * @return Whether the stream is AMR.
     * @throws IOException If an error occurs reading from the input.
     */
    public final boolean sniffSignature(BinaryStream input) throws IOException {
        // NB is tried first; its sixth byte '\n' differs from the '-' at that place in the WB
        // signature, so a WB stream never matches it.
        if (matchesHeader(input, NB_SIGNATURE)) {
            isWideband = false;
            input.pushBack(NB_SIGNATURE.length);

        } else if (matchesHeader(input, WB_SIGNATURE)) {
            isWideband = true;
            input.pushBack(WB_SIGNATURE.length);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads the next frame, or the rest of it, into the track output.
     *
     * @return 0 to continue, or -1 if the end of the stream is reached.
     * @throws IOException If an error occurs reading from the input.
     */
    @RequiresNonNull("trackOutput")
    public final int readFrame(BinaryStream input) throws IOException {
        // A new header is read only once the previous frame is fully consumed; one frame may span
        // several calls.
        if (remainingFrameBytes == 0) {
            try {
                currentFrameSize = readFrameSize(input);
            } catch (EOFException e) {
                return -1;
            }
            remainingFrameBytes = currentFrameSize;
            // The first frame fixes the reference size. consecutiveValidFrames counts every frame
            // of that size and is never reset, so matches need not be adjacent.
            if (expectedFrameType == -1) {
                firstFramePosition = input.getPosition();
                expectedFrameType = currentFrameSize;
            }
            if (expectedFrameType == currentFrameSize) {
                consecutiveValidFrames++;
            }
        }

        int bytesAppended = this.trackOutput.sampleFromInput(input, remainingFrameBytes, true);
        if (bytesAppended == -1) {
            return -1;
        }
        remainingFrameBytes -= bytesAppended;
        // Partial frame: return and continue with the remainder on the next call.
        if (remainingFrameBytes > 0) {
            return 0;
        }
        // Metadata is written only after the whole frame.
        this.trackOutput.sampleMetadata(
                timeBase + elapsedTimeUs,
                1,
                currentFrameSize,
                /* offset= */ 0,
                /* cryptoData= */ null);
        // Each frame lasts 20 ms, so 50 frames advance the time by one second.
        elapsedTimeUs += 20000L;
        return 0;
    }

    /**
     * Tries to read an AMR frame header and returns the frame size.
     *
     * @return The frame size.
     * @throws ParserException    If an error occurs parsing or validating the frame header.
     * @throws EOFException If the end of the input is reached.
     * @throws IOException  If an error occurs reading from the input.
     */
    public final int readFrameSize(BinaryStream input)
            throws ParserException, EOFException, IOException {

        input.reset();
        input.writeBytes(headerBuffer, 0, 1);
        // The byte padding takes the following form:
        // 1 bit unused padding, 4 bits frame type, 1 bit quality, 2 bits unused padding.
        int frameType = (headerBuffer[0] >> 3) & 0x0F;
        // The mask keeps only bits 0, 1 and 7, so a sign-extended byte still yields a non-negative
        // value.
        if ((headerBuffer[0] & 0x83) > 0) {
            throw ParserException.createForMalformedContainer(
                    "Invalid padding bits for frame header " + headerBuffer[0], /* cause= */ null);
        }
        return frameSizeForType(frameType);
    }

    /**
     * Maybe outputs a {@link ValueTimeline}.
     */
    @RequiresNonNull("extractorOutput")
    public final void maybeOutputSeekMap(long inputLength, int sampleReadResult) {
        // The seek map is sent once.
        if (seekMapWritten) {
            return;
        }
        // With bit 1 set and a known length, the map waits until 20 frames of the first frame's
        // size or the end of input. A frame of any other size sends the fallback timeline at once.
        if ((flags & 1) != 0
                && inputLength != -1
                && (expectedFrameType == -1 || expectedFrameType == this.currentFrameSize)) {
            if (consecutiveValidFrames >= 20 || sampleReadResult == -1) {
                seekMap =
                        createSeekMap(
                                inputLength, (flags & 2) != 0);
                extractorOutput.seekMap(seekMap);
                seekMapWritten = true;
            }
        } else {
            seekMap = new ValueTimeline.ConstantTimeline(-9223372036854775807L);
            extractorOutput.seekMap(seekMap);
            seekMapWritten = true;
        }
    }

    public final ValueTimeline createSeekMap(long inputLength, boolean enableCbrSeeking) {
        // E.g. NB 32-byte frames give 32 * 8 * 1,000,000 / 20,000 = 12,800 bits per second.
        int bitrate = calculateBitrate(this.expectedFrameType, 20000L);
        return new SeekableTimeline(
                inputLength,
                this.firstFramePosition,
                bitrate,
                this.expectedFrameType,
                enableCbrSeeking);
    }

    public final int frameSizeForType(int frameType) throws ParserException {
        if (!isValidFrameType(frameType)) {
            throw ParserException.createForMalformedContainer(
                    "Illegal AMR " + (isWideband ? "WB" : "NB") + " frame type " + frameType,
                    /* cause= */ null);
        }
        return isWideband ? WB_FRAME_SIZES[frameType] : NB_FRAME_SIZES[frameType];
    }

    public final boolean isValidFrameType(int frameType) {
        // Both tables hold 16 entries, so 0 to 15 keeps lookups in range. NB rejects types 12 to
        // 14 and WB rejects types 10 to 13.
        return 0 <= frameType && frameType <= 15 && (isValidWbFrameType(frameType) || isValidNbFrameType(frameType));
    }

    public final boolean isValidWbFrameType(int frameType) {
        return isWideband && (frameType < 10 || frameType > 13);
    }

    public final boolean isValidNbFrameType(int frameType) {
        return !isWideband && (frameType < 12 || frameType > 14);
    }

    public static int calculateBitrate(int frameSizeBytes, long durationUs) {
        // Long arithmetic keeps the product from overflowing before the division, e.g. 61 bytes
        // gives 24,400.
        return (int) ((frameSizeBytes * 8L * 1_000_000L) / durationUs);
    }
}
