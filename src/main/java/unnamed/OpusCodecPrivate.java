/*
 * Helpers for Opus audio at 48 kHz: build the three codec-initialization buffers from an Opus
 * header, read header fields, and compute a packet's duration from its first byte and, when
 * needed, its second.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class OpusCodecPrivate {
    public static List<byte[]> buildCodecInitData(byte[] codecPrivate) {
        // Pre-skip becomes codec delay in nanoseconds; for example 312 samples give 312 × 1e9 /
        // 48000 = 6,500,000 ns.
        long codecDelayNanos = OpusCodecPrivate.samplesToNanos(OpusCodecPrivate.getPreSkipSamples(codecPrivate));
        // 3840 samples give a seek pre-roll of 80,000,000 ns, 80 ms.
        long seekPreRollNanos = OpusCodecPrivate.samplesToNanos(3840);
        List<byte[]> csd = new ArrayList<>(3);
        csd.add(codecPrivate);
        csd.add(OpusCodecPrivate.longToLittleEndianBytes(codecDelayNanos));
        csd.add(OpusCodecPrivate.longToLittleEndianBytes(seekPreRollNanos));
        return csd;
    }

    public static int getSampleCountFromBuffer(ByteBuffer buffer) {
        long durationUs = OpusCodecPrivate.getPacketDurationUs(
                buffer.get(0), buffer.limit() > 1 ? buffer.get(1) : 0);
        // Converts microseconds to 48 kHz samples; for example 20000 µs gives 960.
        return (int) (durationUs * 48000L / 1000000L);
    }

    public static long getPacketDurationUs(byte toc, byte secondByte) {
        int frameCount;
        // The low two bits pick the frame count: code 0 one frame, 1 and 2 two frames, 3 the low
        // six bits of the second byte.
        switch (toc & 0x3) {
            case 0:
                frameCount = 1;
                break;
            case 1:
            case 2:
                frameCount = 2;
                break;
            default:
                frameCount = secondByte & 0x3f;
                break;
        }

        // The top five bits select the frame size; for example first byte 0xF8 gives config 31, so
        // 2500 << 3 = 20000 µs for one frame.
        int config = (toc >> 3) & 0x1f;
        int frameDurationUs;
        // Configs 16–31 give 2.5, 5, 10 or 20 ms; 12–15 give 10 or 20 ms; below 12 give 10, 20, 40
        // or 60 ms.
        if (config >= 16) {
            frameDurationUs = 2500 << (config & 0x3);
        } else if (config >= 12) {
            frameDurationUs = 10000 << (config & 0x1);
        } else if ((config & 0x3) == 3) {
            frameDurationUs = 60000;
        } else {
            frameDurationUs = 10000 << (config & 0x3);
        }
        return (long) frameCount * frameDurationUs;
    }

    /**
     * Returns the pre-skip in samples from the Opus header.
     */
    public static int getPreSkipSamples(byte[] header) {
        // Pre-skip is the 16-bit little-endian value in bytes 10 and 11.
        return (header[11] & 0xFF) << 8 | (header[10] & 0xFF);
    }

    /**
     * Returns the number of audio channels from the Opus header.
     */
    public static int getChannelCount(byte[] header) {
        return header[9] & 0xFF;
    }

    public static long samplesToNanos(long samples) {
        return samples * 1000000000L / 48000;
    }

    public static byte[] longToLittleEndianBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static long getPacketDurationTicksFromPacket(byte[] buffer) {
        byte first = buffer[0];
        // A one-byte packet uses 0 as its second byte, so frame count code 3 then yields a zero
        // duration.
        byte second = buffer.length > 1 ? buffer[1] : 0;
        return getPacketDurationUs(first, second);
    }
}
