/*
 * Runs an interpolation search for a stored target across a stream. startSearch builds a
 * SearchState whose bounds and first target come from the SeekMapImpl. performSeek then loops: it
 * moves the stream to the current target, lets the SeekReader classify what it finds there, and
 * narrows the lower or upper bound until the bounds lie within seekThreshold, the reader reports a
 * hit, or it reports no position. A target behind the stream or more than 256 KiB ahead makes
 * performSeek return 1 with that target in the LongHolder, so the caller repositions and calls
 * again while pendingSearch keeps the progress. finishSearch clears that state, cancels the reader
 * and calls onSeekFinished.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public abstract class BinarySeeker {
    /**
     * Classifies the stream content at the current search target as a SeekResult; cancel runs from
     * finishSearch when a search ends and does nothing by default.
     */
    public interface SeekReader {
        default void cancel() {
        }

        SeekResult read(BinaryStream binaryStream, long position) throws IOException;
    }

    /**
     * Maps a search time to the value that a SearchState keeps as its fixed position and that
     * getSeekPoints interpolates from.
     */
    public interface TimeConverter {
        long convert(long value);
    }

    @Nullable
    public SearchState pendingSearch;
    public final SeekReader seekReader;
    /**
     * Width of the remaining bound range at or below which performSeek stops and settles on the
     * lower bound.
     */
    public final int seekThreshold;
    public final SeekMapImpl seekMap;

    /**
     * Hook run by finishSearch after the state is cleared, given whether the reader reported a hit
     * and the position settled on; does nothing by default.
     */
    public void onSeekFinished(boolean found, long position) {
    }

    public BinarySeeker(TimeConverter timeConverter, SeekReader seekReader, long durationUs, long dataStart, long dataEnd, long approxBytesPerFrame, long minFramePosition, long maxFramePosition, int seekThreshold) {
        this.seekReader = seekReader;
        this.seekThreshold = seekThreshold;
        seekMap = new SeekMapImpl(timeConverter, durationUs, dataStart, dataEnd, approxBytesPerFrame, minFramePosition, maxFramePosition);
    }

    public final ValueTimeline getSeekMap() {
        return seekMap;
    }

    public final boolean isSearching() {
        return pendingSearch != null;
    }

    /**
     * Returns 0 when the stream already sits at the settled position, or 1 with the position to
     * move to in longHolder.value. Each loop pass either ends the search, hands a target back to
     * the caller, or narrows one bound and retries with a recomputed target.
     */
    public int performSeek(BinaryStream binaryStream, LongHolder longHolder) throws IOException {
        while (true) {
            // pendingSearch has to be set by startSearch before calling; it survives a return of
            // 1, so the next call resumes the same search.
            SearchState searchState = Checks.checkStateNotNull(pendingSearch);
            long position = SearchState.getLowerBound(searchState);
            long upperBound = SearchState.getUpperBound(searchState);
            long endPosition = SearchState.getSeekTarget(searchState);
            // Example: lower bound 1000, upper bound 1500 and seekThreshold 600 give a width of
            // 500, so the search ends unsuccessfully at 1000.
            if (upperBound - position <= seekThreshold) {
                finishSearch(false, position);
                return handlePosition(binaryStream, position, longHolder);
            } else if (!skipToPosition(binaryStream, endPosition)) {
                return handlePosition(binaryStream, endPosition, longHolder);
            } else {
                binaryStream.reset();
                // The reader gets the fixed position converted from the search time, not the
                // moving seek target.
                SeekResult read = seekReader.read(binaryStream, SearchState.getPosition(searchState));
                int resultType = SeekResult.getResultType(read);
                // Type -3, as in NO_POSITION, ends the search unsuccessfully at the current seek
                // target.
                if (resultType == -3) {
                    finishSearch(false, endPosition);
                    return handlePosition(binaryStream, endPosition, longHolder);
                } else if (resultType != -2) {
                    if (resultType != -1) {
                        if (resultType == 0) {
                            // A hit carries its position in resultTimeUs; the skip's return value
                            // is ignored, and handlePosition then returns 0 if the stream reports
                            // that position, otherwise 1.
                            skipToPosition(binaryStream, SeekResult.getResultTimeUs(read));
                            finishSearch(true, SeekResult.getResultTimeUs(read));
                            return handlePosition(binaryStream, SeekResult.getResultTimeUs(read), longHolder);
                        }
                        // Any type other than 0, -1, -2 or -3 is rejected here.
                        throw new IllegalStateException("Invalid case");
                    }
                    // Type -1 (seekBefore) pulls the upper bound in to the result, and -2
                    // (seekAfter) below raises the lower bound; either one recomputes the seek
                    // target for the next pass.
                    SearchState.setUpperBound(searchState, SeekResult.getResultPosition(read), SeekResult.getResultTimeUs(read));
                } else {
                    SearchState.setLowerBound(searchState, SeekResult.getResultPosition(read), SeekResult.getResultTimeUs(read));
                }
            }
        }
    }

    public final void startSearch(long timeUs) {
        SearchState searchState = pendingSearch;
        // Calling again with the same time keeps the existing state and the bounds already
        // narrowed; a different time discards them.
        if (searchState == null || SearchState.getTimeUs(searchState) != timeUs) {
            pendingSearch = createSearchState(timeUs);
        }
    }

    public SearchState createSearchState(long timeUs) {
        // Passes the converted time as the fixed position and the seek map's six stored values, in
        // this order, as the remaining constructor arguments, which also sets the first seek
        // target.
        return new SearchState(timeUs, seekMap.timeUsToPosition(timeUs), SeekMapImpl.getDataStart(seekMap), SeekMapImpl.getPositionFromState(seekMap), SeekMapImpl.getApproxBytesPerFrame(seekMap), SeekMapImpl.getMinFramePosition(seekMap), SeekMapImpl.getMaxFramePosition(seekMap));
    }

    // Skips forward only when the target lies within 256 KiB ahead of the current position.
    public final boolean skipToPosition(BinaryStream binaryStream, long target) throws IOException {
        // Example: with the stream at 10,000, a target of 12,000 gives a distance of 2000 that
        // goes to pushBack; a target of 9000 (negative) or 300,000 (distance 290,000, over 262144)
        // returns false.
        long position = target - binaryStream.getPosition();
        if (position < 0 || position > 262144) {
            return false;
        }
        // The distance is at most 262144 here, so the int cast keeps its value.
        binaryStream.pushBack((int) position);
        return true;
    }

    public final int handlePosition(BinaryStream binaryStream, long position, LongHolder longHolder) {
        // A return of 0 leaves longHolder untouched.
        if (position == binaryStream.getPosition()) {
            return 0;
        }
        longHolder.value = position;
        return 1;
    }

    public final void finishSearch(boolean found, long position) {
        // Cleared before the callback, so isSearching is false inside onSeekFinished and a
        // startSearch made there is not undone.
        pendingSearch = null;
        seekReader.cancel();
        onSeekFinished(found, position);
    }

    public static final class SeekResult {
        /**
         * Result for the no-position case; performSeek reads neither its position nor its time.
         */
        public static final SeekResult NO_POSITION = new SeekResult(-3, -9223372036854775807L, -1L);
        public final int resultType;
        public final long resultPosition;
        public final long resultTimeUs;

        public SeekResult(int resultType, long resultPosition, long resultTimeUs) {
            this.resultType = resultType;
            this.resultPosition = resultPosition;
            this.resultTimeUs = resultTimeUs;
        }

        public static long getResultTimeUs(SeekResult seekResult) {
            return seekResult.resultTimeUs;
        }

        public static int getResultType(SeekResult seekResult) {
            return seekResult.resultType;
        }

        public static long getResultPosition(SeekResult seekResult) {
            return seekResult.resultPosition;
        }

        /**
         * performSeek answers this type by moving the upper bound to the given values.
         */
        public static SeekResult seekBefore(long position, long timeUs) {
            return new SeekResult(-1, position, timeUs);
        }

        /**
         * performSeek answers this type by moving the lower bound to the given values.
         */
        public static SeekResult seekAfter(long position, long timeUs) {
            return new SeekResult(-2, position, timeUs);
        }

        /**
         * The position field gets the same fixed value as NO_POSITION; performSeek uses only
         * resultTimeUs for a hit.
         */
        public static SeekResult found(long timeUs) {
            return new SeekResult(0, -9223372036854775807L, timeUs);
        }
    }

    /**
     * Holds the mutable bounds of one search plus its fixed inputs; seekOffset is recomputed from
     * all of them whenever a bound moves.
     */
    public static class SearchState {
        public long lowerPosition;
        public long lowerTimeUs;
        /**
         * The converted search time handed to SeekReader.read on every pass; it never changes.
         */
        public final long position;
        /**
         * Current interpolated target, read through seekTarget and getSeekTarget.
         */
        public long seekOffset;
        public final long timeUs;
        public long upperPosition;
        public long upperTimeUs;
        public final long endPosition;

        public SearchState(long timeUs, long position, long lowerPosition, long upperPosition, long lowerTimeUs, long upperTimeUs, long endPosition) {
            this.timeUs = timeUs;
            this.position = position;
            this.lowerPosition = lowerPosition;
            this.upperPosition = upperPosition;
            this.lowerTimeUs = lowerTimeUs;
            this.upperTimeUs = upperTimeUs;
            this.endPosition = endPosition;
            this.seekOffset = computeSeekOffset(position, lowerPosition, upperPosition, lowerTimeUs, upperTimeUs, endPosition);
        }

        // Interpolates linearly between the bounds, stepping back by a twentieth of the estimate.
        public static long computeSeekOffset(long position, long lowerPosition, long upperPosition, long lowerTimeUs, long upperTimeUs, long endPosition) {
            // Both bound pairs must be at least two apart; otherwise the lower bound is returned,
            // which also keeps the divisor from being zero or negative.
            if (lowerTimeUs + 1L < upperTimeUs && lowerPosition + 1L < upperPosition) {
                // The ratio is a float, so it carries about 24 bits of precision before the
                // product is truncated to long. Example: position 500 between positions 0 and
                // 1000, with bounds 0 and 2000, gives a ratio of 2.0 and an offset of 1000.
                long offset = (long) ((position - lowerPosition) * ((float) (upperTimeUs - lowerTimeUs) / (upperPosition - lowerPosition)));
                // Continuing the example with endPosition 100: 1000 + 0 - 100 - 1000/20 = 850 is
                // passed to RangeUtil.clamp with limits 0 and 1999.
                return RangeUtil.clamp(offset + lowerTimeUs - endPosition - offset / 20L, lowerTimeUs, upperTimeUs - 1L);
            }
            return lowerTimeUs;
        }

        public final void updateSeekOffset() {
            this.seekOffset = computeSeekOffset(this.position, this.lowerPosition, this.upperPosition, this.lowerTimeUs, this.upperTimeUs, this.endPosition);
        }

        /**
         * Each setter refreshes seekOffset at once, so the next pass of performSeek reads the new
         * target.
         */
        public final void setUpper(long position, long timeUs) {
            this.upperPosition = position;
            this.upperTimeUs = timeUs;
            updateSeekOffset();
        }

        public final void setLower(long position, long timeUs) {
            this.lowerPosition = position;
            this.lowerTimeUs = timeUs;
            updateSeekOffset();
        }

        /**
         * Static delegates used by performSeek; getUpperBound and getLowerBound return upperTimeUs
         * and lowerTimeUs, the values compared with seekThreshold.
         */
        public static long getUpperBound(SearchState searchState) {
            return searchState.upperBound();
        }

        public static long getTimeUs(SearchState searchState) {
            return searchState.timeUs();
        }

        public static long getLowerBound(SearchState searchState) {
            return searchState.lowerBound();
        }

        public static long getPosition(SearchState searchState) {
            return searchState.position();
        }

        public static long getSeekTarget(SearchState searchState) {
            return searchState.seekTarget();
        }

        public static void setLowerBound(SearchState searchState, long position, long timeUs) {
            searchState.setLower(position, timeUs);
        }

        public static void setUpperBound(SearchState searchState, long position, long timeUs) {
            searchState.setUpper(position, timeUs);
        }

        public final long seekTarget() {
            return this.seekOffset;
        }

        public final long upperBound() {
            return this.upperTimeUs;
        }

        public final long lowerBound() {
            return this.lowerTimeUs;
        }

        public final long position() {
            return this.position;
        }

        public final long timeUs() {
            return this.timeUs;
        }
    }

    /**
     * Returns its input unchanged, so the fixed position equals the search time.
     */
    public static final class IdentityConverter implements TimeConverter {
        @Override
        public long convert(long value) {
            return value;
        }
    }

    /**
     * Seek map behind the ValueTimeline interface; it reports itself seekable and holds the values
     * that seed each SearchState.
     */
    public static class SeekMapImpl implements ValueTimeline {
        public final long approxBytesPerFrame;
        public final long dataEnd;
        public final long dataStart;
        public final long durationUs;
        public final long maxFramePosition;
        public final long minFramePosition;
        public final TimeConverter positionConverter;

        @Override
        public long getDurationUs() {
            return this.durationUs;
        }

        @Override
        public boolean isSeekable() {
            return true;
        }

        public SeekMapImpl(TimeConverter timeConverter, long durationUs, long dataStart, long dataEnd, long approxBytesPerFrame, long minFramePosition, long maxFramePosition) {
            this.positionConverter = timeConverter;
            this.durationUs = durationUs;
            this.dataStart = dataStart;
            this.dataEnd = dataEnd;
            this.approxBytesPerFrame = approxBytesPerFrame;
            this.minFramePosition = minFramePosition;
            this.maxFramePosition = maxFramePosition;
        }

        @Override
        public ValueTimeline.ValueRange getSeekPoints(long timeUs) {
            // Builds a single seek point with the same interpolation and arguments that
            // createSearchState uses for a new search's first target.
            return new ValueTimeline.ValueRange(new TimePosition(timeUs, SearchState.computeSeekOffset(positionConverter.convert(timeUs), this.dataStart, this.dataEnd, this.approxBytesPerFrame, this.minFramePosition, this.maxFramePosition)));
        }

        public static long getApproxBytesPerFrame(SeekMapImpl seekMapImpl) {
            return seekMapImpl.approxBytesPerFrame;
        }

        public static long getDataStart(SeekMapImpl seekMapImpl) {
            return seekMapImpl.dataStart;
        }

        public static long getMaxFramePosition(SeekMapImpl seekMapImpl) {
            return seekMapImpl.maxFramePosition;
        }

        public static long getMinFramePosition(SeekMapImpl seekMapImpl) {
            return seekMapImpl.minFramePosition;
        }

        /**
         * Returns dataEnd, the value createSearchState passes as the upper position bound.
         */
        public static long getPositionFromState(SeekMapImpl seekMapImpl) {
            return seekMapImpl.dataEnd;
        }

        public long timeUsToPosition(long timeUs) {
            return positionConverter.convert(timeUs);
        }
    }
}
