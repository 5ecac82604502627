package unnamed;

public abstract class BaseEncoderDecoder
{

    /**
     * Null or empty input is returned as the same reference. Otherwise a new array holds the full
     * output.
     */
    public byte[] processAll(byte[] arr)
    {
        // Clears state left from an earlier call so it does not leak into this result.
        reset(); // Clear the buffer.

        if (arr == null || arr.length == 0)
        {
            // Nothing to process.
            return arr;
        }

        processBytes(arr, 0, arr.length);
        // Followed by a separate final call with length -1, after all the data has been passed in.
        processBytes(arr, 0, -1);

        // Copy out everything the pass produced.
        byte[] result = new byte[this.writePos];
        // After reset, readPos starts at 0, so this copies every byte written. The result is empty
        // if writePos stayed 0.
        readResult(result, 0, result.length);
        return result;
    }

    /**
     * Converts the string to bytes and processes them.
     * <p>Alias for processAll(CharsetUtils.encodeUtf8(str))</p>
     *
     * @param str The string to process.
     * @return The processed bytes
     */
    public byte[] processString(String str)
    {
        return processAll(CharsetUtils.encodeUtf8(str));
    }

    public abstract void processBytes(final byte[] chunk, int pos, int length);

    public final byte pad;

    public byte[] buffer;
    public int writePos;
    public int readPos;
    public int linePos;

    public final int lineLength;

    public boolean eof;
    public final int chunkSeparatorLength;

    public final int encodedBlockSize;
    public final int decodedBlockSize;

    public int modOffset;

    public BaseEncoderDecoder(int encodedBlockSize, int decodedBlockSize, int lineLength, int chunkSeparatorLength)
    {
        this.pad = '=';
        this.encodedBlockSize = encodedBlockSize;
        this.decodedBlockSize = decodedBlockSize;
        boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Rounded down to a whole number of blocks. For example, 76 with block size 3 gives 75. It
        // is 0 when either length is not positive.
        this.lineLength = useChunking ? (lineLength / decodedBlockSize * decodedBlockSize) : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    public abstract boolean isAlphabetByte(final byte b);

    public boolean containsAlphabetOrPad(final byte[] arrayOctet)
    {
        if (arrayOctet == null)
        {
            return false;
        }
        for (final byte element : arrayOctet)
        {
            // A single pad or alphabet byte anywhere is enough to return true.
            if (pad == element || isAlphabetByte(element))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Grows the buffer once if it cannot hold {@code minCapacity} more bytes.
     */
    public void ensureCapacity(int minCapacity)
    {
        if (this.buffer == null || this.buffer.length < this.writePos + minCapacity)
        {
            resizeBuffer();
        }
    }

    /**
     * Returns the number of buffered bytes not yet read.
     *
     * @return the number of bytes.
     */
    public int available()
    {
        return this.buffer != null ? (this.writePos - this.readPos) : 0;
    }

    /**
     * Allocates the buffer, or doubles its size if it already exists.
     *
     * @see #ensureCapacity(int)
     */
    public final void resizeBuffer()
    {
        if (this.buffer == null)
        {
            // Positions restart at 0 because readResult nulls the buffer once it has been fully
            // drained.
            this.buffer = new byte[this.getDefaultBufferSize()];
            this.writePos = 0;
            this.readPos = 0;
        }
        else
        {
            // Doubling keeps both positions. For example, 8192 becomes 16384 with all existing
            // bytes copied.
            final byte[] newBuffer = new byte[this.buffer.length * 2];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.buffer.length);
            this.buffer = newBuffer;
        }
    }

    public int getDefaultBufferSize()
    {
        return DEFAULT_BUFFER_SIZE;
    }

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * <p>Reads up to {@code length} bytes of buffered result data into {@code arr}
     * and returns the number of bytes read.</p>
     *
     * @param arr Buffer to hold resulting data
     * @param start Offset to where in {@code arr} to read the data
     * @param length The maximum number of bytes to read
     *
     * @return The number of bytes written to the output array; {@code -1} if nothing is buffered and EOF has been reached.
     */
    public int readResult(byte[] arr, int start, int length)
    {
        if (this.buffer != null)
        {
            // Copies at most the unread bytes, so a length larger than available is allowed.
            final int leftOver = Math.min(this.available(), length);
            System.arraycopy(this.buffer, this.readPos, arr, start, leftOver);
            this.readPos += leftOver;
            if (this.readPos >= this.writePos)
            {
                // The next ensureCapacity then allocates a fresh buffer.
                this.buffer = null; // everything has been read
            }
            return leftOver;
        }

        // With no buffer this returns -1 once eof is set, and 0 otherwise.
        return this.eof ? -1 : 0;

    }

    /**
     * Resets the encoder/decoder. Buffer(s) are nulled, and other internal markers
     * or flags are reset to their initial, default values. EOF state is also
     * cleared.
     */
    public final void reset()
    {
        this.eof = false;
        this.buffer =  null;
        this.writePos = 0;
        this.readPos = 0;
        this.linePos = 0;
        this.modOffset = 0;
    }
}
