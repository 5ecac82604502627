/*
 * Reads bits, most significant first, from a byte range ending at limit, as in H.264 NAL unit
 * parsing: a 0x03 byte that follows two zero bytes is an emulation prevention byte and is skipped,
 * never returned. The position is byteOffset plus bitOffset (0 to 7), and every method that moves
 * it ends with checkInBounds, which allows sitting exactly at limit once all bits are used. The
 * Exp-Golomb readers build on readBit and readBits, while hasValidUe and canReadBits look ahead
 * without moving.
 */
package unnamed;

public final class BitReader {
    public byte[] data;

    public int byteOffset;

    public int bitOffset;

    public int limit;

    public BitReader(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public void reset(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.limit = limit;
        bitOffset = 0;
        checkInBounds();
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }
        checkInBounds();
    }

    public void skipBits(int numBits) {
        int oldByteOffset = byteOffset;
        byteOffset += (numBits / 8);
        bitOffset += (numBits % 8);
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
            if (isEmulationPreventionByte(i)) {
                // Skip the emulation_prevention_three_byte.
                byteOffset++;
                // After a 0x03 at i, neither i+1 nor i+2 can be another one, since each would need
                // that 0x03 to be zero, so the scan jumps past them.
                i += 2;
            }
        }
        checkInBounds();
    }

    public boolean readBit() {
        boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return returnValue;
    }

    public int readBits(int numBits) {
        int returnValue = 0;
        bitOffset += numBits;
        // Whole bytes are OR-ed in, shifted left by the bits still to come; e.g. at bitOffset 4,
        // reading 6 bits takes the low 4 bits of this byte shifted left by 2, then the top 2 bits
        // of the next byte.
        while (bitOffset > 8) {
            bitOffset -= 8;
            int currentByteAsInt = data[byteOffset] & 0xFF;
            returnValue |= (currentByteAsInt << bitOffset);
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }

        int currentByteAsInt = data[byteOffset] & 0xFF;
        returnValue |= (currentByteAsInt >> (8 - bitOffset));
        // Keeps only the low numBits bits, dropping the bits before the start position; numBits is
        // expected to be from 1 to 32.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }

        checkInBounds();

        return returnValue;
    }

    public int readSignedExpGolomb() {
        int value = readUnsignedExpGolomb();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return ((value % 2) == 0 ? -1 : 1) * ((value + 1) / 2);
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        int codeNum = (1 << leadingZeros) - 1;
        // For bits 00111, two zeros give codeNum 3 and readBits(2) gives 3, so the value is 6.
        int value = codeNum + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
        return value;
    }

    public boolean hasValidUe() {
        int tempByteOffset = byteOffset;
        int tempBitOffset = bitOffset;
        int length = 0;
        while (byteOffset < limit && !readBit()) {
            length++;
        }
        boolean invalid = (byteOffset == limit);
        byteOffset = tempByteOffset;
        bitOffset = tempBitOffset;
        // A ue(v) code with length leading zeros spans 2*length+1 bits from the restored position;
        // reaching limit while still reading zeros makes it invalid.
        return !invalid && canReadBits(2 * length + 1);
    }

    public boolean canReadBits(int numBits) {
        int oldByteOffset = byteOffset;
        int requiredExtraBytes = numBits / 8;
        int position = byteOffset + requiredExtraBytes;
        int newBitOffset = bitOffset + numBits - requiredExtraBytes * 8;

        if (newBitOffset > 7) {
            position++;
            newBitOffset -= 8;
        }

        for (int i = oldByteOffset + 1; i <= position && position < limit; i++) {
            if (isEmulationPreventionByte(i)) {
                // We need to skip the emulation prevention byte.
                position++;
                i += 2;
            }
        }

        return position < limit || (position == limit && newBitOffset == 0);
    }

    public final boolean isEmulationPreventionByte(int position) {
        return (position >= 2
                && position < limit
                && data[position] == 3
                && data[position - 2] == 0
                && data[position - 1] == 0);
    }

    public final void checkInBounds() {
        Checks.checkState(
                byteOffset >= 0 && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));
    }

    /**
     * Same as {@link #readUnsignedExpGolomb()}.
     *
     * @return the value of the unsigned exp-Golomb code.
     */
    public int readUnsignedInt() {
        return readUnsignedExpGolomb();
    }
}
