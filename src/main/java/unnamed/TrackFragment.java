package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * 保存分片的样本表和样本数据缓冲。
 */
public final class TrackFragment {

    public DefaultSampleValues header;

    public int[] sampleSizes;

    public int[] sampleDurations;

    public long[] sampleTimesUs;

    public boolean[] sampleEncrypted;

    public long[] sampleOffsets;

    public boolean sampleTableValid;

    public boolean sorted;

    public int sampleCount, sampleCapacity;
    public long dataOffset;
    public long currentSampleOffset;
    @Nullable
    public EncryptionData encryptionData;
    public long durationUs;
    public long baseMediaDecodeTime;
    public boolean sampleDataPending;
    public boolean[] sampleKeyframes;

    public final ByteReader dataBuffer;

    public TrackFragment() {
        sampleOffsets = new long[0];
        sampleSizes = new int[0];
        sampleDurations = new int[0];
        sampleTimesUs = new long[0];
        sampleKeyframes = new boolean[0];
        sampleEncrypted = new boolean[0];
        dataBuffer = new ByteReader();
    }

    /**
     * Reads data from a BinaryStream into the dataBuffer replacing any pre-existing data.
     *
     * @param seekableBinaryStream {@link BinaryStream} from which to read.
     * @throws IOException If an error occurs reading data.
     */
    public void readData(BinaryStream seekableBinaryStream) throws IOException {
        // Fills dataBuffer from 0 to its current limit, then rewinds and clears sampleDataPending.
        seekableBinaryStream.readFully(dataBuffer.getData(), 0, dataBuffer.limit());
        dataBuffer.setPosition(0);
        sampleDataPending = false;
    }

    /**
     * Reads data from a ByteReader into the dataBuffer replacing any pre-existing data.
     *
     * @param byteReader {@link ByteReader} from which to read. The dataBuffer's limit is passed to
     * {@link ByteReader#readBytes(byte[], int, int)} as the length parameter.
     */
    public void readDataFromBuffer(ByteReader byteReader) {
        byteReader.readBytes(dataBuffer.getData(), 0, dataBuffer.limit());
        dataBuffer.setPosition(0);
        sampleDataPending = false;
    }

    /**
     * Arrays only grow and are never cleared. Offset and size arrays match the sample count
     * exactly; the others get 25% headroom. Example: capacity 8 gives arrays of 10.
     */
    public void allocate(int samplecount, int samplecapacity) {
        sampleCount = samplecount;
        sampleCapacity = samplecapacity;
        if (sampleSizes.length < sampleCount) {
            sampleOffsets = new long[sampleCount];
            sampleSizes = new int[sampleCount];
        }
        if (sampleDurations.length < sampleCapacity) {
            int newSize = (sampleCapacity * 125) / 100;
            sampleDurations = new int[newSize];
            sampleTimesUs = new long[newSize];
            sampleKeyframes = new boolean[newSize];
            sampleEncrypted = new boolean[newSize];
        }
    }

    public void setDataPosition(int position) {
        // Marks the table valid and data pending; readData or readDataFromBuffer must follow.
        dataBuffer.reset(position);
        sampleTableValid = true;
        sampleDataPending = true;
    }

    /**
     * Array contents, dataOffset, durationUs and baseMediaDecodeTime are kept; only counters and
     * flags reset.
     */
    public void reset() {
        sampleCount = 0;
        currentSampleOffset = 0;
        sorted = false;
        sampleTableValid = false;
        sampleDataPending = false;
        encryptionData = null;
    }

    /**
     * The index must be below sampleCount; entries beyond it may be stale.
     */
    public long getSampleTimeUs(int index) {
        return sampleTimesUs[index];
    }

    public boolean isSampleKeyframe(int index) {
        return sampleTableValid && sampleKeyframes[index];
    }
}
