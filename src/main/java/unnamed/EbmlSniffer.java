package unnamed;

import java.io.IOException;

/** Sniffs an input for an EBML header. */
public final class EbmlSniffer {

    /**
     * Maximum number of bytes searched for the EBML header.
     */
    private static final int SNIFF_BYTE_LIMIT = 1024;
    /**
     * Eight bytes is enough for readVarInt, which uses at most index 7 (one length byte plus seven
     * more).
     */
    public final ByteReader scratch = new ByteReader(8);

    public int position;

    /**
     * Returns whether an EBML header is found in {@code input} and its elements exactly fill the
     * header's declared size.
     *
     * @param input The input to sniff.
     * @return Whether a well-formed EBML header was found.
     * @throws IOException If an error occurs reading from the input.
     */
    public boolean sniff(BinaryStream input)
            throws IOException {
        long inputLength = input.getLength();
        // An unknown length (-1) or a length over the limit searches 1024 bytes; a 300-byte input
        // searches 300.
        int bytesToSearch = (int) (inputLength == -1 || inputLength > SNIFF_BYTE_LIMIT
                ? SNIFF_BYTE_LIMIT
                : inputLength);

        // Search for the EBML header element ID.
        input.writeBytes(scratch.getData(), 0, 4);
        long tag = scratch.readUnsignedInt();
        position = 4;
        // Shifts in one byte per step, sliding the match window forward through the input.
        while (tag != 440786851L) {
            // position counts bytes consumed so far; the search stops once it reaches the limit.
            if (++position == bytesToSearch) {
                return false;
            }
            input.writeBytes(scratch.getData(), 0, 1);
            tag = ((tag << 8) & 0xFFFFFF00) | (scratch.getData()[0] & 0xFF);
        }

        // Read the size of the EBML header.
        long headerSize = readVarInt(input);
        long headerStart = position;
        // Long.MIN_VALUE is readVarInt's marker for a zero first byte; a header reaching or
        // passing the known input end is rejected.
        if (headerSize == Long.MIN_VALUE || (inputLength != -1 && headerStart + headerSize >= inputLength)) {
            return false;
        }

        // Read the content of the EBML header.
        while (position < headerStart + headerSize) {
            // Read the element id and size.
            if (readVarInt(input) == Long.MIN_VALUE) {
                return false;
            }
            long contentSize = readVarInt(input);
            // Sizes outside 0..Integer.MAX_VALUE are rejected, so the int cast below loses
            // nothing.
            if (contentSize < 0 || contentSize > Integer.MAX_VALUE) {
                return false;
            }
            if (contentSize != 0) {
                int size = (int) contentSize;
                input.seekBy(size);
                position += size;
            }
        }

        // The elements must end exactly where the header ends.
        return position == headerStart + headerSize ;
    }

    /** Peeks and returns a variable-length integer from the input. */
    public final long readVarInt(BinaryStream input)
            throws IOException {

        // The leading zero bits of the first byte give the number of extra bytes that follow.
        input.writeBytes(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 0xFF;

        // A zero byte carries no length marker, so Long.MIN_VALUE signals an invalid value.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }

        int mask = 0x80;
        int varintLength = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            varintLength++;
        }

        // Clears the marker bit. For 0x42, the mask stops at 0x40, one extra byte follows, and the
        // value is (0x02 << 8) + that byte.
        firstByte &= ~mask;

        input.writeBytes(scratch.getData(), 1, varintLength);

        for (int i = 0; i < varintLength; i++) {
            firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
        }

        // Counts the marker byte plus the extra bytes, keeping position in step with the input.
        position += 1 + varintLength;
        return firstByte;
    }
}
