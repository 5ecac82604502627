/*
 * Adapts a RecordInputStream to LittleEndianSource, passing single-value reads to the stream and
 * building multi-byte integers from unsigned bytes read least significant first.
 */
package unnamed;

import com.office.viewer.poi.hssf.record.RecordInputStream;

public class LittleEndianInputAdapter implements LittleEndianSource {
    public final RecordInputStream input;

    public LittleEndianInputAdapter(RecordInputStream in) {
        input = in;
    }

    @Override
    public int readUnsignedShort() {
        // The first byte read is the low byte: bytes 0x34 then 0x12 give 0x1234.
        int ch1 = readUnsignedByte();
        int ch2 = readUnsignedByte();
        return (ch2 << 8) + (ch1 << 0);
    }

    @Override
    public int readUnsignedByte() {
        return input.readUByte();
    }

    @Override
    public int available() {
        return input.available();
    }

    @Override
    public byte readByte() {
        return input.readByte();
    }

    @Override
    public double readDouble() {
        return input.readDouble();
    }

    @Override
    public void readFully(byte[] b, int off, int len) {
        input.readFully(b, off, len);
    }

    @Override
    public int readInt() {
        int ch1 = input.readUByte();
        int ch2 = input.readUByte();
        int ch3 = input.readUByte();
        int ch4 = input.readUByte();
        // ch4 << 24 can set the sign bit: bytes FF FF FF FF sum with int wraparound to -1.
        return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
    }

    @Override
    public long readLong() {
        int b0 = input.readUByte();
        int b1 = input.readUByte();
        int b2 = input.readUByte();
        int b3 = input.readUByte();
        int b4 = input.readUByte();
        int b5 = input.readUByte();
        int b6 = input.readUByte();
        int b7 = input.readUByte();
        // The top five bytes are widened to long before shifting, so b7 and b3 land in the right
        // bits; the lower three stay int shifts, which cannot go negative since b2 << 16 is at
        // most 0xFF0000.
        return ((long) b7 << 56) +
                ((long) b6 << 48) +
                ((long) b5 << 40) +
                ((long) b4 << 32) +
                ((long) b3 << 24) +
                (b2 << 16) +
                (b1 << 8) +
                (b0 << 0);
    }

    @Override
    public short readShort() {
        return input.readShort();
    }
}
