/*
 * Feeds subtitle samples from the stream into a decoder, takes decoded timelines out of it, steps
 * through their events as the playback position moves, and sends cue lists with
 * stream-offset-adjusted times to an output sink. Events go to the sink either directly or through
 * a handler on the given looper. subtitle is the timeline being shown, nextSubtitle is the one
 * dequeued ahead of it, and subtitleIndex points into subtitle. A stream change while a decoder
 * exists is deferred through decoderReplacementState and completed in render once the current
 * subtitle runs out of events.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.common.collect.ImmutableList;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import org.checkerframework.dataflow.qual.SideEffectFree;

/** Decodes and renders subtitles using the provided {@link SubtitleDecoder}. */
public final class SubtitleRenderer extends BaseRenderer implements Handler.Callback {

  /**
   * Returned as the renderer name and used as the log tag.
   */
  private static final String TAG = "TextRenderer";
  private static final int MSG_INVOKE_RENDERER = 0;
  /**
   * Sentinel that the code compares against to mean no time is recorded; subtractStreamOffset
   * rejects it.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  private final SubtitleOutput outputSink;
  @Nullable private final Handler outputHandler;
  private final SubtitleDecoderFactory decoderFactory;
  private final FormatHolder formatHolder;

  @Nullable private Format streamFormat;
  @Nullable private SubtitleDecoder decoder;
  @Nullable private OffsetTimeline subtitle;
  @Nullable private OffsetTimeline nextSubtitle;
  private int subtitleIndex;
  /**
   * Holds a dequeued input buffer across render calls while it cannot yet be queued.
   */
  @Nullable private SubtitleInputBuffer inputBuffer;
  private boolean inputEnded;
  /**
   * Set on each decoder creation; while it is true, buffers that have been read are kept and
   * reused for the next read instead of being queued.
   */
  private boolean waitingForDecoder;
  private boolean outputEnded;
  /**
   * 0 means no replacement is pending, 1 is set by a stream change while a decoder exists, and 2
   * means the final buffer has been queued and render waits for events to run out.
   */
  private int decoderReplacementState;
  private long streamOffsetUs;
  private long pendingResetTimeUs;
  private long lastPositionUs;

  public SubtitleRenderer(SubtitleOutput outputSink, @Nullable Looper outputHandler) {
    this(outputSink, outputHandler, SubtitleDecoderFactory.DEFAULT);
  }

  public SubtitleRenderer(
      SubtitleOutput outputSink,
      @Nullable Looper outputHandler,
      SubtitleDecoderFactory decoderFactory) {
    super(3);
    this.outputSink = Checks.checkNotNull(outputSink);
    // Without a looper, events go straight to the sink on the calling thread.
    this.outputHandler =
        outputHandler == null ? null : HandlerUtil.createHandler(outputHandler, /* callback= */ this);
    this.decoderFactory = decoderFactory;
    this.formatHolder = new FormatHolder();
    this.pendingResetTimeUs = TIME_UNSET;
    this.streamOffsetUs = TIME_UNSET;
    this.lastPositionUs = TIME_UNSET;

  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVOKE_RENDERER:
        deliverOutput((SubtitleOutputEvent) msg.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      return RecordFlags.withDefaultFlags(
          format.LI丨丨l丨l == 0
              ? 4
              : 2);
    } else if (MimeTypes.isText(format.ll丨L1ii)) {
      return RecordFlags.withDefaultFlags(1);
    } else {
      return RecordFlags.withDefaultFlags(0);
    }
  }

  @Override
  public void 丨丨丨丨() {
    streamFormat = null;
    pendingResetTimeUs = TIME_UNSET;
    // This must run before the two fields below are reset, because subtractStreamOffset inside
    // clearOutput fails on unset values.
    clearOutput();
    streamOffsetUs = TIME_UNSET;
    lastPositionUs = TIME_UNSET;
    // Requires a decoder, because releaseDecoder fails on null.
    releaseDecoder();
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    lastPositionUs = positionUs;
    // Empties the sink using the new position recorded just above.
    clearOutput();
    inputEnded = false;
    outputEnded = false;
    pendingResetTimeUs = TIME_UNSET;
    if (decoderReplacementState != 0
    ) {
      // We're going to have to replace the decoder anyway. Skip the subtitle and replacement flush
      // and just do the replacement.
      restartDecoder();
    } else {
      clearSubtitles();
      Checks.checkNotNull(decoder).flush();
    }
  }

  @Override
  public void onStreamChanged(
      Format[] formats,
      long startPositionUs,
      long offsetUs) {
    this.streamOffsetUs = offsetUs;
    streamFormat = formats[0];
    if (decoder != null) {
      decoderReplacementState = 1;
    } else {
      createDecoder();
    }
  }

  public void setPendingResetTime(long pendingResetTimeUs) {
    // Allowed only while lI丨lii() returns true.
    Checks.checkState(lI丨lii());
    this.pendingResetTimeUs = pendingResetTimeUs;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {

    lastPositionUs = positionUs;

    // Once playback reaches a pending reset time, subtitles are dropped and output ends, so later
    // calls return early.
    if (lI丨lii()) {
      long resetTimeUs = this.pendingResetTimeUs;
      if (resetTimeUs != TIME_UNSET && positionUs >= resetTimeUs) {
        clearSubtitles();
        outputEnded = true;
      }
    }

    if (outputEnded) {
      return;
    }

    // Dequeues only when no timeline is waiting, and a decode failure restarts the decoder.
    if (nextSubtitle == null) {
      // Don't decode if the next subtitle is already available.
      Checks.checkNotNull(decoder).setPositionUs(positionUs);
      try {
        nextSubtitle = Checks.checkNotNull(decoder).dequeueOutput();
      } catch (SubtitleDecoderException e) {
        handleDecodeError(e);
        return;
      }
    }

    if (getState() != 2) {
      return;
    }

    boolean textRendererNeedsUpdate = false;
    // Advances past every event whose time is at or before the position. getCurrentEventTimeUs
    // returns Long.MAX_VALUE past the last period, which stops the loop.
    if (subtitle != null) {
      // We're iterating through the events in a subtitle. Set textRendererNeedsUpdate if we
      // advance to the next event.
      long subtitleNextEventTimeUs = getCurrentEventTimeUs();
      while (subtitleNextEventTimeUs <= positionUs) {
        subtitleIndex++;
        subtitleNextEventTimeUs = getCurrentEventTimeUs();
        textRendererNeedsUpdate = true;
      }
    }

    if (nextSubtitle != null) {
      OffsetTimeline nextSubtitle = this.nextSubtitle;
      if (nextSubtitle.isEndOfStream()) {
        // At end of stream, the next step is taken only when the current subtitle has no further
        // events: a pending replacement restarts the decoder, and otherwise output ends.
        if (!textRendererNeedsUpdate && getCurrentEventTimeUs() == Long.MAX_VALUE) {
          // The current subtitle has no further events.
          if (decoderReplacementState == 2) {
            restartDecoder();
          } else {
            clearSubtitles();
            outputEnded = true;
          }
        }
      } else if (nextSubtitle.timeUs <= positionUs) {
        // The next subtitle start time has passed.
        if (subtitle != null) {
          subtitle.release();
        }
        // The waiting timeline becomes current once its start time has passed, and the old one is
        // released first.
        subtitleIndex = nextSubtitle.getIndexForTimeUs(positionUs);
        subtitle = nextSubtitle;
        this.nextSubtitle = null;
        textRendererNeedsUpdate = true;
      }
    }

    if (textRendererNeedsUpdate) {
      Checks.checkNotNull(subtitle);
      long eventTime = getNextEventTimeUs(positionUs);
      long subtitlePresentationTime = subtractStreamOffset(eventTime);
      // Event times are sent relative to the stream offset.
      dispatchOutput(
          new SubtitleOutputEvent(subtitle.getCues(positionUs), subtitlePresentationTime));
    }

    if (decoderReplacementState == 2) {
      // We're waiting for the current loop to finish so we can replace the decoder.
      return;
    }
    try {
      // Keeps feeding buffers until input ends or the decoder, source or state stops it.
      while (!inputEnded) {
        SubtitleInputBuffer nextInputBuffer = inputBuffer;
        if (nextInputBuffer == null) {
          nextInputBuffer = Checks.checkNotNull(decoder).dequeueInput();
          if (nextInputBuffer == null) {
            return;
          }
          inputBuffer = nextInputBuffer;
        }
        // With a replacement pending, the held buffer is queued with flag 4 without reading data,
        // and state moves to 2.
        if (decoderReplacementState == 1) {
          nextInputBuffer.addFlag(4);
          Checks.checkNotNull(decoder).queueInput(nextInputBuffer);
          inputBuffer = null;
          decoderReplacementState = 2;
          return;
        }
        int result = readSource(formatHolder, nextInputBuffer, 0);
        // For result -4, the buffer is either end of stream or sample data that needs a known
        // format first.
        if (result == -4) {
          if (nextInputBuffer.isEndOfStream()) {
            inputEnded = true;
            waitingForDecoder = false;
          } else {
            Format format = formatHolder.format;
            if (format == null) {
              // We haven't received a format yet.
              return;
            }
            nextInputBuffer.subsampleOffsetUs = format.I11li1;

            nextInputBuffer.flip();
            // Stays true only while every buffer read is decode-only.
            waitingForDecoder &= nextInputBuffer.isDecodeOnly();
          }
          if (!waitingForDecoder) {
            Checks.checkNotNull(decoder).queueInput(nextInputBuffer);
            inputBuffer = null;
          }
        } else if (result == -3) {
          return;
        }
      }
    } catch (SubtitleDecoderException e) {
      handleDecodeError(e);
    }
  }

  @Override
  public boolean I1I() {
    return outputEnded;
  }

  @Override
  public boolean isReady() {
    // Don't block playback whilst subtitles are loading.
    return true;
  }

  private void createDecoder() {
    waitingForDecoder = true;
    decoder =
        decoderFactory.createDecoder(Checks.checkNotNull(streamFormat));
  }

  /**
   * Releases the old decoder and creates one for the current streamFormat, with replacement state
   * back at 0.
   */
  private void restartDecoder() {
    releaseDecoder();
    createDecoder();
  }

  /**
   * Requires a non-null decoder and resets the replacement state to 0.
   */
  private void releaseDecoder() {
    clearSubtitles();
    Checks.checkNotNull(decoder).release();
    decoder = null;
    decoderReplacementState = 0;
  }

  /**
   * Releases both timelines and resets subtitleIndex to -1, so getCurrentEventTimeUs returns
   * Long.MAX_VALUE.
   */
  private void clearSubtitles() {
    inputBuffer = null;
    subtitleIndex = -1;
    if (subtitle != null) {
      subtitle.release();
      subtitle = null;
    }
    if (nextSubtitle != null) {
      nextSubtitle.release();
      nextSubtitle = null;
    }
  }

  /**
   * Sends an empty cue list stamped with the last position minus the stream offset.
   */
  private void clearOutput() {
    dispatchOutput(
        new SubtitleOutputEvent(
            ImmutableList.of(), subtractStreamOffset(lastPositionUs)));
  }

  private void dispatchOutput(SubtitleOutputEvent subtitleOutputEvent) {
    if (outputHandler != null) {
      outputHandler.obtainMessage(MSG_INVOKE_RENDERER, subtitleOutputEvent).sendToTarget();
    } else {
      deliverOutput(subtitleOutputEvent);
    }
  }

  /**
   * The sink gets the cues first and then the whole event.
   */
  private void deliverOutput(SubtitleOutputEvent subtitleOutputEvent) {
    outputSink.onCues(subtitleOutputEvent.cues);
    outputSink.onOutputEvent(subtitleOutputEvent);
  }

  @SideEffectFree
  private long subtractStreamOffset(long timeUs) {
    Checks.checkState(timeUs != TIME_UNSET);
    Checks.checkState(streamOffsetUs != TIME_UNSET);
    return timeUs - streamOffsetUs;
  }

  @RequiresNonNull("subtitle")
  @SideEffectFree
  private long getNextEventTimeUs(long positionUs) {
    int nextEventTimeIndex = subtitle.getIndexForTimeUs(positionUs);
    if (nextEventTimeIndex == 0 || subtitle.getPeriodCount() == 0) {
      return subtitle.timeUs;
    } else if (nextEventTimeIndex == -1) {
      return subtitle.getDurationUs(subtitle.getPeriodCount() - 1);
    } else {
      return subtitle.getDurationUs(nextEventTimeIndex - 1);
    }
  }

  /**
   * Returns Long.MAX_VALUE when nothing is selected or the index is past the last period, e.g.
   * index 2 of 2 periods.
   */
  private long getCurrentEventTimeUs() {
    if (subtitleIndex == -1) {
      return Long.MAX_VALUE;
    }
    Checks.checkNotNull(subtitle);
    return subtitleIndex < subtitle.getPeriodCount()
        ? subtitle.getDurationUs(subtitleIndex)
        : Long.MAX_VALUE;
  }

  /**
   * Logs the error, clears the displayed cues, and starts over with a fresh decoder.
   */
  private void handleDecodeError(SubtitleDecoderException e) {
    Logger.error(TAG, "Subtitle decoding failed. streamFormat=" + streamFormat, e);
    clearOutput();
    restartDecoder();
  }
}
