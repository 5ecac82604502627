/*
 * Reads little-endian primitives from a wrapped stream one byte at a time, putting the first byte
 * read in the lowest bits. Each read turns IOException into RuntimeException and checks for end of
 * stream through checkNotEof, so running out of data throws rather than returning -1. readByte,
 * readShort and readDouble call another reader and reinterpret its bits.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LittleEndianInputStream extends FilterInputStream implements LittleEndianInput
{
    public LittleEndianInputStream(
            InputStream inputStream)
    {
        super(inputStream);
    }

    /**
     * Only a negative value fails. Callers pass several bytes OR-ed together, and since -1 has
     * every bit set, one end-of-stream byte makes the whole OR negative.
     */
    public static void checkNotEof(final int i)
    {
        // InputStream.read() returns -1 on EOF
        if (i < 0)
        {
            throw new RuntimeException("Unexpected end-of-file");
        }
    }

    @Override
    public int readUnsignedShort()
    {
        final int low;
        final int high;

        try
        {
            low = this.in.read();
            high = this.in.read();
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
        checkNotEof(low | high);

        // The second byte read is the high one: bytes 0x34 then 0x12 give 0x1234, which is 4660.
        return (high << 8) + (low << 0);
    }

    @Override
    public int available()
    {
        try
        {
            return super.available();
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte readByte()
    {
        // Narrowing keeps the low 8 bits, so 255 becomes -1.
        return (byte) readUnsignedByte();
    }

    @Override
    public double readDouble()
    {
        return Double.longBitsToDouble(readLong());
    }

    /**
     * Fills buffer[off] through buffer[off + len - 1] byte by byte; bytes already stored stay in
     * the buffer if end of stream stops the loop partway.
     */
    @Override
    public void readFully(final byte[] buffer, final int off, final int len)
    {
        final int end = off + len;

        for (int i = off; i < end; i++)
        {
            final int ch;
            try
            {
                ch = this.in.read();
            }
            catch (final IOException e)
            {
                throw new RuntimeException(e);
            }
            checkNotEof(ch);
            buffer[i] = (byte) ch;
        }
    }

    @Override
    public int readInt()
    {
        final int low;
        final int midLow;
        final int midHigh;
        final int high;
        try
        {
            low = this.in.read();
            midLow = this.in.read();
            midHigh = this.in.read();
            high = this.in.read();
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
        checkNotEof(low | midLow | midHigh | high);

        // The top byte shifted by 24 can set the sign bit, which gives the signed little-endian
        // int.
        return (high << 24) + (midHigh << 16) + (midLow << 8) + (low << 0);
    }

    @Override
    public long readLong()
    {
        final int b0;
        final int b1;
        final int b2;
        final int b3;
        final int b4;
        final int b5;
        final int b6;
        final int b7;

        try
        {
            b0 = this.in.read();
            b1 = this.in.read();
            b2 = this.in.read();
            b3 = this.in.read();
            b4 = this.in.read();
            b5 = this.in.read();
            b6 = this.in.read();
            b7 = this.in.read();
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
        checkNotEof(b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7);

        // The five high bytes are widened to long before shifting; the low three can stay int
        // because their shifts stay below bit 24 and cannot go negative.
        return ((long) b7 << 56) + ((long) b6 << 48) + ((long) b5 << 40) + ((long) b4 << 32)
                + ((long) b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
    }

    @Override
    public short readShort()
    {
        return (short) readUnsignedShort();
    }

    @Override
    public int readUnsignedByte()
    {
        try
        {
            final int ch = this.in.read();
            checkNotEof(ch);
            return ch;
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
