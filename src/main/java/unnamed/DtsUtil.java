package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Utility methods for parsing DTS headers. */
public final class DtsUtil {

    /**
     * Maps AMODE to the number of channels.
     */
    public static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * Maps SFREQ to the sampling frequency in Hz.
     */
    public static final int[] SAMPLE_RATES =
            {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};

    /**
     * Maps RATE to the bit-rate in Kbit/s.
     */
    public static final int[] FRAME_SIZES = {
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
    };

    /**
     * Returns the DTS format parsed from the header of a DTS frame.
     *
     * @param frame The frame bytes.
     * @param trackId The track identifier to set on the format, or null.
     * @param language The language to set on the format, or null.
     * @param drmInitData {@link DrmInitData} to be included in the format, or null if not required.
     * @return The DTS format parsed from data in the header.
     */
    public static com.google.android.exoplayer2.Format createFormat(byte[] frame,
                                             @Nullable String trackId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        BitArray frameBits = toBitArray(frame);

        frameBits.skipBits(60);
        int amode = frameBits.readBits(6);
        // amode is six bits (0..63), but the table has 16 entries; larger values give -1.
        int channelCount = amode >= CHANNEL_COUNTS.length ? -1 : CHANNEL_COUNTS[amode];
        int sfreq = frameBits.readBits(4);
        // sfreq is four bits, so it always indexes the 16-entry table; reserved codes give -1.
        int sampleRate = SAMPLE_RATES[sfreq];
        int rate = frameBits.readBits(5);
        // rate is five bits (0..31); 29 to 31 fall outside the table and give -1. Rate 0 gives 64
        // * 1000 / 2 = 32000.
        int bitrate = rate >= FRAME_SIZES.length ? -1 : (FRAME_SIZES[rate] * 1000) / 2;

        frameBits.skipBits(10);

        // A non-zero 2-bit field adds one channel.
        channelCount += frameBits.readBits(2) > 0 && channelCount != -1 ? 1 : 0;

        return new com.google.android.exoplayer2.Format.Builder()
                .I1L丨11L(trackId)
                .I1("audio/vnd.dts")
                .L丨1l(bitrate)
                .丨iI丨丨LLl(channelCount)
                .丨i1丨1i(sampleRate)
                .L11丨(drmInitData)
                .iIilII1(language)
                .llI();
    }

    /**
     * Returns whether {@code word} is a 32-bit DTS sync word.
     *
     * @param word The word to check.
     * @return Whether {@code word} is a 32-bit DTS sync word.
     */
    public static boolean isSyncWord(int word) {
        return word == 0x7ffe8001
                || word == 0xfe7f0180
                || word == 0x1fffe800
                || word == 0xff1f00e8;
    }

    /**
     * Returns whether the first byte of {@code frame} signals a 16-bit, little endian bitstream.
     *
     * @return Whether the first byte signals a 16-bit, little endian bitstream.
     */
    public static boolean isLittleEndianSync(byte[] frame) {
        // Needs at least one byte; an empty array throws.
        byte syncWord = frame[0];
        return syncWord == (byte) 0xFF || syncWord == (byte) 0xFE;
    }

    /**
     * Gets the sample count from the DTS header at the buffer's position.
     *
     * @param buffer a buffer positioned at the start of the DTS header
     * @return the sample count
     */
    public static int getDtsFrameSizeFromBuffer(ByteBuffer buffer) {
        // Uses absolute gets only, so the buffer's position is unchanged. At least eight bytes
        // must follow it.
        int firstByteOffset = buffer.position();

        int blockCount;
        switch (buffer.get(firstByteOffset)) {
            case (byte) 0xFE:
                blockCount = ((buffer.get(firstByteOffset + 5) & 0x01) << 6)
                        | ((buffer.get(firstByteOffset + 4) & 0xFC) >> 2);
                break;
            case (byte) 0xFF:
                blockCount = ((buffer.get(firstByteOffset + 4) & 0x07) << 4)
                        | ((buffer.get(firstByteOffset + 7) & 0x3C) >> 2);
                break;
            case (byte) 0x1F:
                blockCount = ((buffer.get(firstByteOffset + 5) & 0x07) << 4)
                        | ((buffer.get(firstByteOffset + 6) & 0x3C) >> 2);
                break;
            default:
                blockCount = ((buffer.get(firstByteOffset + 4) & 0x01) << 6)
                        | ((buffer.get(firstByteOffset + 5) & 0xFC) >> 2);
                break;
        }
        // The seven-bit field holds blocks minus one, so results range from 32 to 4096; a field of
        // 15 gives 16 * 32 = 512.
        blockCount++;
        return blockCount * 32;
    }

    /**
     * Returns the sample count, given the DTS header.
     *
     * @param header The header of the frame.
     * @return The sample count.
     */
    public static int getDtsHeaderFrameSize(byte[] header) {
        int blockCount;
        // header needs at least eight bytes; the layout matches getDtsFrameSizeFromBuffer.
        switch (header[0]) {
            case (byte) 0xFE:
                blockCount = ((header[5] & 0x01) << 6)
                        | ((header[4] & 0xFC) >> 2);
                break;
            case (byte) 0xFF:
                blockCount = ((header[4] & 0x07) << 4)
                        | ((header[7] & 0x3C) >> 2);
                break;
            case (byte) 0x1F:
                blockCount = ((header[5] & 0x07) << 4)
                        | ((header[6] & 0x3C) >> 2);
                break;
            default:
                blockCount = ((header[4] & 0x01) << 6)
                        | ((header[5] & 0xFC) >> 2);
                break;
        }
        blockCount++;
        return blockCount * 32;
    }

    /**
     * Returns the DTS core frame size, given a DTS core frame.
     *
     * @param frame The access unit to be indexed, starting at the SYNC header bytes.
     */
    public static int getDtsCoreFrameSize(byte[] frame) {
        int frameSize = 0;
        boolean isExtendedSyncWord = false;
        // Reads up to index 9, so the frame needs at least ten bytes.
        switch (frame[0]) {
            case (byte) 0xFF:
                frameSize = ((frame[7] & 0x03) << 12)
                        | ((frame[6] & 0xFF) << 4)
                        | ((frame[9] & 0x3C) >> 2);
                isExtendedSyncWord = true;
                break;
            case (byte) 0xFE:
                frameSize = ((frame[4] & 0x03) << 12)
                        | ((frame[7] & 0xFF) << 4)
                        | ((frame[6] & 0xF0) >> 4);
                break;
            case (byte) 0x1F:
                frameSize = ((frame[6] & 0x03) << 12)
                        | ((frame[7] & 0xFF) << 4)
                        | ((frame[8] & 0x3C) >> 2);
                isExtendedSyncWord = true;
                break;
            default:
                frameSize = ((frame[5] & 0x03) << 12)
                        | ((frame[6] & 0xFF) << 4)
                        | ((frame[7] & 0xF0) >> 4);
                break;
        }

        // The stored value is the frame size minus 1.
        frameSize++;

        // Integer division truncates: a stored 13 gives 14, then 14 * 16 / 14 = 16.
        if (isExtendedSyncWord) {
            // 14-bit words are stored in 16 bits, so scale the size by 16/14.
            frameSize = (frameSize * 16) / 14;
        }
        return frameSize;
    }

    /**
     * Unpacks 16-bit little endian data into an {@link BitArray} for further parsing,
     *
     * @param frame 16-bit little endian data to be parsed.
     */
    public static BitArray toBitArray(byte[] frame) {
        // This case returns a BitArray over the caller's array itself; the other cases work on a
        // copy.
        if (frame[0] == 0x7F) {
            return new BitArray(frame);
        }
        byte[] frameBigEndian = Arrays.copyOf(frame, frame.length);
        if (isLittleEndianSync(frameBigEndian)) {
            // Swaps byte pairs; an odd trailing byte is left in place.
            for (int i = 0; i < frameBigEndian.length - 1; i += 2) {
                byte temp = frameBigEndian[i];
                frameBigEndian[i] = frameBigEndian[i + 1];
                frameBigEndian[i + 1] = temp;
            }
        }
        BitArray bitArray = new BitArray(frameBigEndian);
        if (frameBigEndian[0] == 0x1F) {
            // For the 14-bit stream, drop the two padding bits of every 16-bit word.
            BitArray paddedArray = new BitArray(frameBigEndian);
            while (paddedArray.bitsLeft() >= 16) {
                paddedArray.skipBits(2);
                bitArray.appendBits(paddedArray.readBits(14), 14);
            }
        }
        bitArray.setData(frameBigEndian);
        return bitArray;
    }
}
