/*
 * Holds one media period in a chain of holders, with its renderers, track selection and
 * per-renderer sample streams. The constructor asks the media source for the period and wraps it
 * when an end position is set. selectTracks sets initialized and reads the period's track groups
 * before choosing tracks; until then the buffering queries return fixed fallbacks. Later
 * selections go through applyTrackSelectionInternal, which fills sampleStreams in place. Selection
 * configurations are enabled and disabled only while next is null. rendererPositionOffsetUs
 * converts positions between renderer time and period time.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class MediaPeriodHolder {

  /**
   * Built once in the constructor. It may be the wrapper type from createMediaPeriod, which
   * releaseMediaPeriod and updateClipping check with instanceof.
   */
  public final com.google.android.exoplayer2.source.Lu4e281u4e281u4e28I mediaPeriod;
  public final Object uid;
  public final com.google.android.exoplayer2.iIlLiL mediaSource;
  /**
   * renderers.length sets the size of sampleStreams, streamResets and each per-call flag array.
   */
  public final RecordFlags[] renderers;
  /**
   * A reused scratch array: each selection call fills it with whether each renderer's stream may
   * be kept, then hands it to the period.
   */
  public final boolean[] streamResets;
  /**
   * Filled in place by the period during selection. Slots for renderers of track type -2 are then
   * set to EmptySampleStream or null by assignPassthroughStreams and clearPassthroughStreams.
   */
  public final SampleStream[] sampleStreams;
  public final TrackSelector allocator;
  /**
   * While this is null, isFirst is true and this holder enables and disables its selection
   * configurations; once it is set, those calls do nothing.
   */
  @Nullable public MediaPeriodHolder next;
  /**
   * Stays EMPTY until selectTracks reads the period's track groups.
   */
  public TrackGroupArray selectorResult;
  public TrackSelectorResult trackSelection;
  /**
   * Added to period time to get renderer time. selectTracks shifts it when the start position
   * moves.
   */
  public long rendererPositionOffsetUs;
  /**
   * Set by selectTracks. Before that, the buffering getters return fallbacks without querying the
   * period.
   */
  public boolean initialized;
  public boolean hasEnabledTracks;
  public ClippingConfig info;
  /**
   * Recomputed after each selection. It is true only if some renderer whose track type is not -2
   * received a stream.
   */
  public boolean hasEnabledRenderers;

  /**
   * The ClippingConfig parameter supplies uid, the initial info and the start and end passed to
   * createMediaPeriod; its positionUs serves as the end. The given TrackSelectorResult becomes the
   * current selection before any streams exist.
   */
  public MediaPeriodHolder(
      RecordFlags[] renderers,
      long rendererPositionOffsetUs,
      TrackSelector allocator,
      Allocator periodAllocator,
      com.google.android.exoplayer2.iIlLiL mediaSource,
      ClippingConfig initialTrackSelectorResult,
      TrackSelectorResult mediaPeriodInfo) {
    this.renderers = renderers;
    this.rendererPositionOffsetUs = rendererPositionOffsetUs;
    this.allocator = allocator;
    this.mediaSource = mediaSource;
    uid = initialTrackSelectorResult.period.IL1Iii;
    info = initialTrackSelectorResult;
    selectorResult = TrackGroupArray.EMPTY;
    sampleStreams = new SampleStream[renderers.length];
    trackSelection = mediaPeriodInfo;
    streamResets = new boolean[renderers.length];
    mediaPeriod =
        createMediaPeriod(
            initialTrackSelectorResult.period,
            mediaSource,
            periodAllocator,
            initialTrackSelectorResult.startUs,
            initialTrackSelectorResult.positionUs);
  }

  /**
   * For the wrapper type, this passes the wrapper's l丨Li1LL field to the source instead of the
   * wrapper itself. A RuntimeException is logged rather than thrown to the caller.
   */
  public static void releaseMediaPeriod(
      com.google.android.exoplayer2.iIlLiL mediaSource,
      com.google.android.exoplayer2.source.Lu4e281u4e281u4e28I mediaPeriod) {
    try {
      if (mediaPeriod instanceof com.google.android.exoplayer2.source.ILil) {
        mediaSource.丨丨丨1丨(((com.google.android.exoplayer2.source.ILil) mediaPeriod).l丨Li1LL);
      } else {
        mediaSource.丨丨丨1丨(mediaPeriod);
      }
    } catch (RuntimeException e) {
      PlayerLog.error("MediaPeriodHolder", "Period release failed.", e);
    }
  }

  /**
   * Asks the source for a period starting at startPositionUs and wraps it with endPositionUs when
   * that is set. For example, an end of 5000000 yields the wrapper, while the unset marker returns
   * the source's period unchanged.
   */
  public static com.google.android.exoplayer2.source.Lu4e281u4e281u4e28I createMediaPeriod(
      com.google.android.exoplayer2.source.u4e28il.ILil id,
      com.google.android.exoplayer2.iIlLiL mediaSource,
      Allocator allocator,
      long startPositionUs,
      long endPositionUs) {
    com.google.android.exoplayer2.source.Lu4e281u4e281u4e28I mediaPeriod =
        mediaSource.I丨iL(id, allocator, startPositionUs);
    // -9223372036854775807L marks an unset end position.
    if (endPositionUs != -9223372036854775807L) {
      mediaPeriod =
          new com.google.android.exoplayer2.source.ILil(
              mediaPeriod, /* enableInitialDiscontinuity= */ true, 0, endPositionUs);
    }
    return mediaPeriod;
  }

  /**
   * Order matters here. Configurations are disabled while the old link is still in place and
   * re-enabled only if next is then null, so linking a holder disables its selections and
   * unlinking enables them. Passing the same value returns early, so nothing is toggled twice.
   */
  public void setNext(@Nullable MediaPeriodHolder next) {
    if (next == this.next) {
      return;
    }
    disableStreams();
    this.next = next;
    reEnableRenderers();
  }

  /**
   * Runs after the period call, so these slots hold EmptySampleStream whatever the period put
   * there, but only for renderers enabled in the current selection.
   */
  public final void assignPassthroughStreams(SampleStream[] streams) {
    for (int i = 0; i < renderers.length; i++) {
      if (renderers[i].getTrackType() == -2 && trackSelection.isRendererEnabled(i)) {
        streams[i] = new EmptySampleStream();
      }
    }
  }

  /**
   * Returns the position the period reports after taking the new selections, which may differ from
   * positionUs. streamResetFlags is only passed through to the period.
   */
  public long applyTrackSelectionInternal(
      TrackSelectorResult newTrackSelection,
      long positionUs,
      boolean forceRecreateStreams,
      boolean[] streamResetFlags) {
    int i = 0;
    // A stream may be kept only when not forced and renderer i's selection is equivalent to the
    // current one. For example, forceRecreateStreams set to true marks every renderer for
    // recreation.
    for (i = 0; i < newTrackSelection.rendererCount; i++) {
      boolean mayRetainStream = !forceRecreateStreams && newTrackSelection.isEquivalentAt(trackSelection, i);
      streamResets[i] = mayRetainStream;
    }

    // Undo the effect of previous call to assignPassthroughStreams.
    clearPassthroughStreams(sampleStreams);
    // Disabling must see the old selection, so it runs before trackSelection is replaced;
    // reEnableRenderers then enables the new one.
    disableStreams();
    trackSelection = newTrackSelection;
    reEnableRenderers();

    // Update the sample streams.
    RendererConfiguration[] trackSelections = newTrackSelection.selections;
    positionUs =
        mediaPeriod.丨il(trackSelections, streamResets, sampleStreams, streamResetFlags, positionUs);
    assignPassthroughStreams(sampleStreams);

    // Check which renderers got a stream that is not a passthrough one.
    hasEnabledRenderers = false;
    // Each slot must be consistent: a stream only for an enabled renderer, and no stream only
    // where there is no selection. A mismatch fails checkState.
    for (i = 0; i < sampleStreams.length; i++) {
      if (sampleStreams[i] != null) {
        Checks.checkState(newTrackSelection.isRendererEnabled(i));
        if (renderers[i].getTrackType() != -2) {
          hasEnabledRenderers = true;
        }
      } else {
        Checks.checkState(trackSelections[i] == null);
      }
    }
    return positionUs;
  }

  /**
   * Allowed only while next is null. For example, renderer time 10000000 with an offset of 1000000
   * asks the period to continue from 9000000.
   */
  public void continueLoading(long rendererPositionUs) {
    Checks.checkState(isFirst());
    long loadingPeriodPositionUs = toPeriodTime(rendererPositionUs);
    mediaPeriod.Ilil(loadingPeriodPositionUs);
  }

  public final void reEnableRenderers() {
    if (!isFirst()) {
      return;
    }

    for (int i = 0; i < trackSelection.rendererCount; i++) {
      boolean rendererTrackSelected = trackSelection.isRendererEnabled(i);
      RendererConfiguration trackSelectionForRenderer = trackSelection.selections[i];
      if (rendererTrackSelected && trackSelectionForRenderer != null) {
        trackSelectionForRenderer.enable();
      }
    }
  }

  public void selectTracks(float playbackSpeed, com.google.android.exoplayer2.L11u4e28u4e28u4e281 timeline)
      throws ExoPlaybackException {
    // initialized and selectorResult are set first because selectTrackGroups reads
    // getSelectorResult.
    initialized = true;
    selectorResult = mediaPeriod.iIlLiL();
    TrackSelectorResult trackSelectorResult = selectTrackGroups(playbackSpeed, timeline);
    long newStartPositionUs = info.startUs;
    long oldStartPositionUs = info.endPositionUs;
    long requestedEndPositionUs = oldStartPositionUs;
    // If the end is set and the start is not before it, the start moves back to one microsecond
    // before the end, never below 0. For example, start 5000 with end 5000 becomes 4999, and an
    // end of 0 gives 0.
    if (requestedEndPositionUs != -9223372036854775807L && newStartPositionUs >= requestedEndPositionUs) {
      newStartPositionUs = Math.max(0, requestedEndPositionUs - 1);
    }
    newStartPositionUs = applyTrackSelectionAt(trackSelectorResult, newStartPositionUs, false);
    // Shifting the offset by how far the start moved keeps the start at the same renderer time.
    // For example, start 5000 applied at 4000 adds 1000, so 4000 + offset + 1000 equals the old
    // 5000 + offset.
    rendererPositionOffsetUs += (info.startUs - newStartPositionUs);
    info = info.withStartUs(newStartPositionUs);
  }

  /**
   * False before selectTracks. After that it is true when no renderer of a type other than -2 has
   * a stream, or when the period's iI丨LLL1 returns Long.MIN_VALUE.
   */
  public boolean isFullyBuffered() {
    return initialized
        && (!hasEnabledRenderers
            || mediaPeriod.iI丨LLL1()
                == Long.MIN_VALUE);
  }

  /**
   * Falls back to info.startUs before selectTracks. It falls back to info.endPositionUs when no
   * such renderer is enabled or the period answers Long.MIN_VALUE.
   */
  public long getBufferedPositionUs() {
    if (!initialized) {
      return info.startUs;
    }
    long bufferedPositionUs =
        hasEnabledRenderers ? mediaPeriod.iI丨LLL1() : Long.MIN_VALUE;
    return bufferedPositionUs == Long.MIN_VALUE
        ? info.endPositionUs
        : bufferedPositionUs;
  }

  public long getNextLoadPositionUs() {
    // Returns 0 before selectTracks, and the period's I1I value after.
    return !initialized ? 0 : mediaPeriod.I1I();
  }

  /**
   * Acts only on the wrapper type. It reapplies info.positionUs as the end, passing Long.MIN_VALUE
   * in place of the unset marker.
   */
  public void updateClipping() {
    if (mediaPeriod instanceof com.google.android.exoplayer2.source.ILil) {
      long endUs = info.positionUs;
      if (endUs == -9223372036854775807L) {
        endUs = Long.MIN_VALUE;
      }
      ((com.google.android.exoplayer2.source.ILil) mediaPeriod).iIi1(0, endUs);
    }
  }

  /**
   * Requires next to be null and does nothing before selectTracks. The position is converted to
   * period time first.
   */
  public void reevaluateBuffer(long rendererPositionUs) {
    Checks.checkState(isFirst());
    if (initialized) {
      mediaPeriod.I丨iL(toPeriodTime(rendererPositionUs));
    }
  }

  public void release() {
    // Streams are disabled before the period goes back to the source.
    disableStreams();
    releaseMediaPeriod(mediaSource, mediaPeriod);
  }

  /**
   * Used before a new selection, so the slots of track type -2 are null when the period receives
   * sampleStreams.
   */
  public final void clearPassthroughStreams(SampleStream[] streams) {
    for (int i = 0; i < renderers.length; i++) {
      if (renderers[i].getTrackType() == -2) {
        streams[i] = null;
      }
    }
  }

  public final void disableStreams() {
    if (!isFirst()) {
      return;
    }
    for (int i = 0; i < trackSelection.rendererCount; i++) {
      boolean rendererTrackSelected = trackSelection.isRendererEnabled(i);
      RendererConfiguration trackSelectionForRenderer = trackSelection.selections[i];
      if (rendererTrackSelected && trackSelectionForRenderer != null) {
        trackSelectionForRenderer.disable();
      }
    }
  }

  /**
   * Passes the track groups read in selectTracks and info.period to the selector, then applies
   * playbackSpeed to every non-null configuration.
   */
  public TrackSelectorResult selectTrackGroups(
      float playbackSpeed, com.google.android.exoplayer2.L11u4e28u4e28u4e281 timeline)
      throws ExoPlaybackException {
    TrackSelectorResult trackSelectorResult =
        allocator.select(
            renderers,
            getSelectorResult(),
            info.period,
            timeline);
    for (RendererConfiguration trackSelection : trackSelectorResult.selections) {
      if (trackSelection != null) {
        trackSelection.setPlaybackSpeed(playbackSpeed);
      }
    }
    return trackSelectorResult;
  }

  public long applyTrackSelectionAt(TrackSelectorResult newTrackSelection, long positionUs, boolean forceRecreate) {
    // Uses a fresh flags array that is then discarded, for callers that don't need the flags.
    return applyTrackSelectionInternal(newTrackSelection, positionUs, forceRecreate, new boolean[renderers.length]);
  }

  public TrackGroupArray getSelectorResult() {
    return selectorResult;
  }

  public TrackSelectorResult getTrackSelection() {
    return trackSelection;
  }


  public long getRendererOffset() {
    return rendererPositionOffsetUs;
  }

  /**
   * Returns the start position in renderer time.
   */
  public long getStartPositionUs() {
    return info.startUs + rendererPositionOffsetUs;
  }

  /**
   * True when no next holder is linked. This gates every enable and disable of selection
   * configurations.
   */
  public final boolean isFirst() {
    return next == null;
  }

  public void setRendererOffset(long rendererPositionOffsetUs) {
    this.rendererPositionOffsetUs = rendererPositionOffsetUs;
  }

  @Nullable
  public MediaPeriodHolder getNext() {
    return next;
  }

  /**
   * toPeriodTime and toRendererTime are inverses through the same offset.
   */
  public long toPeriodTime(long rendererTime) {
    return rendererTime - getRendererOffset();
  }

  public long toRendererTime(long periodTime) {
    return periodTime + getRendererOffset();
  }
}
