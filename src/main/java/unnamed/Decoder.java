package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * A decoder that decompresses (or otherwise decodes) media samples.
 */
public interface Decoder<I, O, E extends DecoderException> {

    /**
     * Dequeues the next input buffer to be filled with data, or null if no such buffer available.
     *
     * @return The input buffer, or null.
     * @throws DecoderException If a decoder error has occurred.
     */
    @Nullable
    I dequeueInput() throws E;

    /**
     * Queues an input buffer (possibly containing compressed data) to be decoded.
     *
     * @param inputBuffer The input buffer, which must have been obtained by calling
     * {@link #dequeueInput()}.
     * @throws DecoderException If a decoder error has occurred.
     */
    void queueInput(I inputBuffer) throws E;

    /**
     * Dequeues the next decoded (uncompressed) output buffer, or null if no such buffer is available.
     *
     * @return The output buffer, or null.
     * @throws DecoderException If a decoder error has occurred.
     */
    @Nullable
    O dequeueOutput() throws E;

    /**
     * Flushes the decoder.
     */
    void flush();

    /**
     * Releases the decoder and its resources.
     */
    void release();
}
