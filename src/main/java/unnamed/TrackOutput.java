/*
 * Callback contract for a track: format setup that may throw ParserException, consuming into an
 * extractor output with a callback, per-sample time and flags, flush and release.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface TrackOutput {

    void format(ByteReader format) throws ParserException;

    void consume(ExtractorOutput output, PayloadReader.ResultCallback callback);

    void sampleMetadata(long timeUs, int flags);

    void release();

    void flush();

}
