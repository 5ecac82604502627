/*
 * Writes primitive values to a wrapped stream in little-endian order, lowest byte first. The
 * methods it overrides turn an IOException into an unchecked RuntimeException, so callers of the
 * ByteOutput methods need not handle a checked exception.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LittleEndianOutputStream extends FilterOutputStream implements ByteOutput {

    public LittleEndianOutputStream(OutputStream out) { super(out); }

    @Override public void write(byte[] bytes) { try { super.write(bytes); } catch (IOException e) { throw new RuntimeException(e); } }

    @Override public void write(byte[] bytes, int offset, int length) { try { super.write(bytes, offset, length); } catch (IOException e) { throw new RuntimeException(e); } }

    @Override public void writeByte(int v) { try { out.write(v); } catch (IOException e) { throw new RuntimeException(e); } }

    @Override public void writeDouble(double v) { writeLong(Double.doubleToLongBits(v)); }

    @Override public void writeInt(int v) {
        int b4 = (v >>> 24) & 0xFF;
        int b3 = (v >>> 16) & 0xFF;
        int b2 = (v >>>  8) & 0xFF;
        int b1 = (v >>>  0) & 0xFF;

        // For v = 0x12345678 the bytes written are 0x78, 0x56, 0x34, 0x12.
        try { out.write(b1); out.write(b2); out.write(b3); out.write(b4); }
        catch (IOException e) { throw new RuntimeException(e); }
    }

    /**
     * The low 32 bits are written first and the high 32 bits second, each little-endian, giving
     * eight bytes in order from least significant; writeDouble relies on this for its raw bit
     * pattern.
     */
    @Override public void writeLong(long v) { writeInt((int) (v >> 0)); writeInt((int) (v >> 32)); }

    @Override public void writeShort(int v) {
        int b2 = (v >>> 8) & 0xFF;
        int b1 = (v >>> 0) & 0xFF;

        // Only the low 16 bits of v are written; the masks discard any higher bits.
        try { out.write(b1); out.write(b2); }
        catch (IOException e) { throw new RuntimeException(e); }
    }
}
