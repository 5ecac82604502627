/*
 * Declares reading of sample durations, seeking by microsecond time, and an optional format that
 * may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface SampleReader {
    @Nullable
    ValueTimeline getFormat();

    long sampleDuration(ReadRequest request) throws IOException;

    void seekTo(long sampleTimeUs);
}
