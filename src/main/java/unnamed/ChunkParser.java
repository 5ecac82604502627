/*
 * Turns a byte buffer into ShapeData, first checking whether it is a container whose second int
 * matches TYPE_PROJ. Containers are walked by findChunkList to the first TYPE_YTMP or TYPE_MSHP
 * chunk. That chunk's body, like a bare buffer, goes through parseDeflatedChunks, which checks an
 * encoding header, inflates when needed and hands a reader to parseChunkList. parseChunkList
 * decodes every TYPE_MESH chunk with parseGradientChunk. Any malformed length, count or index
 * makes the whole parse return null, and reads past the end surface as
 * ArrayIndexOutOfBoundsException, caught in parse.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Parses {@link ShapeData} from a byte buffer that holds either a container of chunks with the
 * mesh data inside, or the mesh data itself, raw or deflated.
 */
public final class ChunkParser {

    private static final int TYPE_PROJ = 0x70726F6A; // "proj"
    private static final int TYPE_YTMP = 0x79746D70; // "ytmp"
    private static final int TYPE_MSHP = 0x6D736870; // "mshp"
    private static final int TYPE_RAW = 0x72617720; // "raw "
    private static final int TYPE_DFL8 = 0x64666C38; // "dfl8"
    private static final int TYPE_MESH = 0x6D657368; // "mesh"

    /**
     * Reads the int at bytes 4 to 7 and then rewinds to offset 0, whatever the reader's position
     * was, so the caller always continues from the beginning.
     */
    public static boolean isDataFormat(ByteReader byteReader) {
        byteReader.skipBytes(4);
        int chunk = byteReader.readInt();
        byteReader.seek(0);
        return chunk == TYPE_PROJ;
    }

    @Nullable
    public static ShapeData parse(byte[] buf, int duration) {
        ArrayList<ShapeData.ShapeSegmentList> segmentLists = null;
        ByteReader reader = new ByteReader(buf);
        try {
            if (isDataFormat(reader)) {
                segmentLists = findChunkList(reader);
            } else {
                segmentLists = parseDeflatedChunks(reader);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // Thrown when reading past the end of the data.
        }
        // Null here covers both a rejected structure and an out-of-bounds read.
        if (segmentLists == null) {
            return null;
        }
        // Only one or two mesh lists produce ShapeData; zero lists, or three or more, yield null.
        switch (segmentLists.size()) {
            case 1:
                return new ShapeData(segmentLists.get(0), duration);
            case 2:
                return new ShapeData(segmentLists.get(0), segmentLists.get(1), duration);
            default:
                return null;
        }
    }

    /**
     * Reads the encoding header and parses the chunk list, inflating it first when it is deflated.
     */
    @Nullable
    public static ArrayList<ShapeData.ShapeSegmentList> parseDeflatedChunks(ByteReader reader) {
        // The header is a zero byte, seven ignored bytes, then a four-byte format tag at offset 8.
        if (reader.readUnsignedByte() != 0) {
            return null;
        }
        reader.skipBytes(7);
        int format = reader.readInt();
        if (format == TYPE_DFL8) {
            ByteReader inflated = new ByteReader();
            // Raw deflate data without a zlib header.
            Inflater inflater = new Inflater(true);
            // end() in finally frees the Inflater's native memory even when inflation fails or
            // throws.
            try {
                if (!InflaterHelper.inflate(reader, inflated, inflater)) {
                    return null;
                }
            } finally {
                inflater.end();
            }
            // Chunk parsing then reads the inflated copy instead of the original buffer.
            reader = inflated;
        } else if (format != TYPE_RAW) {
            return null;
        }
        return parseChunkList(reader);
    }

    @Nullable
    public static ShapeData.ShapeSegmentList parseGradientChunk(ByteReader reader) {
        int pointCount = reader.readInt();
        // Counts outside 0 to 10000 are rejected before the array is allocated.
        if (pointCount < 0 || pointCount > 10000) {
            return null;
        }
        float[] pointValues = new float[pointCount];
        for (int i = 0; i < pointCount; i++) {
            pointValues[i] = reader.readFloat();
        }
        int segmentCount = reader.readInt();
        if (segmentCount < 0 || segmentCount > 32000) {
            return null;
        }

        // Read the points BitArray.
        int pointBitLength = (int) Math.ceil(Math.log(pointCount * 2.0) / Math.log(2));
        // Index deltas are packed bits starting at the reader's current byte, each ceil(log2(2 *
        // pointCount)) bits wide; for example 100 points give ceil(7.64) = 8 bits.
        BitArray segmentArray = new BitArray(reader.getBytes());
        segmentArray.seekBits(reader.getPosition() * 8);
        float[] segmentData = new float[segmentCount * 5];
        // Each of the five columns keeps its own previous index, so a delta is relative to the
        // same column of the previous segment.
        int[] lastPointIndex = new int[5];
        int segIndex = 0;
        for (int written = 0; written < segmentCount; written++) {
            for (int pi = 0; pi < 5; pi++) {
                segIndex++;
                // decodeZigZag turns the unsigned bits into a signed step before it is added.
                int delta = decodeZigZag(segmentArray.readBits(pointBitLength));
                int index = lastPointIndex[pi] + delta;
                if (index >= pointCount || index < 0) {
                    return null;
                }
                // segIndex runs from 1 to segmentCount * 5, so segIndex - 1 fills segmentData row
                // by row, five floats per segment.
                segmentData[segIndex - 1] = pointValues[index];
                lastPointIndex[pi] = index;
            }
        }

        // Align to a byte boundary, then read the segments.
        segmentArray.seekBits((segmentArray.getBitOffset() + 7) & (-8));

        // After the bit offset is rounded up to a multiple of 8 (13 becomes 16), a 32-bit header
        // count follows.
        int idCount = segmentArray.readBits(32);
        // Each segment header takes at least 48 bits of the remaining data.
        long remainingBits = (long) reader.getBytes().length * 8 - segmentArray.getBitOffset();
        // The bound uses the length of the whole backing array, not the reader's limit.
        if (idCount < 0 || idCount > remainingBits / 48) {
            return null;
        }
        ShapeData.ShapeSegment[] segments = new ShapeData.ShapeSegment[idCount];
        for (int created = 0; created < idCount; created++) {
            // Each header is 8 + 8 + 32 = 48 bits, which is the size the bound above divides by.
            int inTangentPosition = segmentArray.readBits(8);
            int outTangentPosition = segmentArray.readBits(8);
            int segmentSize = segmentArray.readBits(32);
            if (segmentSize < 0 || segmentSize > 128000) {
                return null;
            }
            // References index the segmentCount rows, so each is ceil(log2(2 * segmentCount)) bits
            // wide; 1000 rows give 11 bits.
            int segmentBitLength = (int) Math.ceil(Math.log(segmentCount * 2.0) / Math.log(2));
            float[] points = new float[segmentSize * 3];
            float[] inTangents = new float[segmentSize * 2];
            // The index accumulates from 0 afresh for every segment.
            int index = 0;
            for (int i = 0; i < segmentSize; i++) {
                int delta = decodeZigZag(segmentArray.readBits(segmentBitLength));
                index += delta;
                if (index < 0 || index >= segmentCount) {
                    return null;
                }
                // The first three floats of a row become a point, and the last two become its
                // in-tangent.
                points[i * 3] = segmentData[index * 5];
                points[i * 3 + 1] = segmentData[index * 5 + 1];
                points[i * 3 + 2] = segmentData[index * 5 + 2];
                inTangents[i * 2] = segmentData[index * 5 + 3];
                inTangents[i * 2 + 1] = segmentData[index * 5 + 4];
            }
            segments[created] = new ShapeData.ShapeSegment(inTangentPosition, points, inTangents, outTangentPosition);
        }
        return new ShapeData.ShapeSegmentList(segments);
    }

    /**
     * Reads length-prefixed chunks up to the limit and parses every mesh chunk among them.
     */
    @Nullable
    public static ArrayList<ShapeData.ShapeSegmentList> parseChunkList(ByteReader reader) {
        ArrayList<ShapeData.ShapeSegmentList> list = new ArrayList<>();

        int position = reader.getPosition();
        int limit = reader.getLimit();
        while (position < limit) {
            // A chunk length counts from the chunk's start, including the length int itself;
            // position 16 with length 40 ends at 56.
            int chunkEnd = reader.readInt() + position;
            // A zero or negative length would never advance and one past the limit would overrun,
            // so either one rejects the whole list.
            if (chunkEnd <= position || chunkEnd > limit) {
                return null;
            }
            int data = reader.readInt();
            // Chunks of other types are skipped, and a single failed mesh chunk fails the whole
            // list.
            if (data == TYPE_MESH) {
                ShapeData.ShapeSegmentList gradientList = parseGradientChunk(reader);
                if (gradientList == null) {
                    return null;
                }
                list.add(gradientList);
            }
            // Seeking to chunkEnd discards whatever the mesh parser left unread.
            reader.seek(chunkEnd);
            position = chunkEnd;
        }
        return list;
    }

    @Nullable
    public static ArrayList<ShapeData.ShapeSegmentList> findChunkList(ByteReader stream) {
        // Skips the first eight bytes, which include the int that isDataFormat checked.
        stream.skipBytes(8);
        int pos = stream.getPosition();
        int limit = stream.getLimit();
        while (pos < limit) {
            int chunkEnd = stream.readInt() + pos;
            // A malformed length stops the search, so the method returns null.
            if (chunkEnd <= pos || chunkEnd > limit) {
                break;
            }
            int chunkType = stream.readInt();
            if (chunkType == TYPE_YTMP || chunkType == TYPE_MSHP) {
                // Narrowing the limit to this chunk keeps the nested parse inside it.
                stream.setLimit(chunkEnd);
                return parseDeflatedChunks(stream);
            }
            stream.seek(chunkEnd);
            pos = chunkEnd;
        }
        return null;
    }

    public static int decodeZigZag(int anInt) {
        // Maps 0, 1, 2 and 3 to 0, -1, 1 and -2: the low bit gives the sign and the remaining bits
        // the magnitude.
        return (anInt >> 1) ^ (-(anInt & 1));
    }
}
