/*
 * Wraps an ExoPlayer in a RelativeLayout with a full-size PlayerView and turns its state changes
 * into VideoCallback events. loadVideo sets the media item, prepares the player and starts a
 * 15-second timeout. The player listener calls onPrepared on STATE_READY, which reads size and
 * duration, builds a per-second progress timer, and then resumes or autoplays. When the timeout
 * fires, onPlayerError goes through retryOnError, which reloads the same url after 3 seconds up to
 * two times before reporting onError. The prepared flag, savedPosition and retryCount are shared
 * by these paths, and prepared gates seekTo, pause and play until the player first reaches ready.
 */
package com.galdevex.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Map;

import unnamed.Logger;

/**
 * 封装exo简单播放
 */
public class SimpleVideoView extends RelativeLayout {
    public final Context context;
    /**
     * Final and set once in the constructor, so every method and listener here works against the
     * same player instance.
     */
    public final ExoPlayer player;

    /**
     * Delegates with a zero default style attribute and resource, the two-argument form that
     * layout inflation uses.
     */
    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /**
     * Field initializers such as timeoutTimer, retryRunnable and savedPosition run right after the
     * super call and before this body, so they already exist when addPlayerListener registers
     * callbacks.
     */
    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.player = new ExoPlayer.Builder(context).build();

        // The built-in controller acts on the ExoPlayer directly, so its play, pause and seek taps
        // do not pass through the prepared checks in this class.
        com.google.android.exoplayer2.ui.PlayerView playerView = new com.google.android.exoplayer2.ui.PlayerView(context);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.setClickable(true);
        playerView.setFocusableInTouchMode(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(params);
        addView(playerView);
        // Must come after player is assigned, since it adds the listener to that instance.
        addPlayerListener();
    }

    /**
     * 是否自动播放，不调用默认是false
     */
    public boolean autoPlay = false;
    /**
     * 是否准备就绪
     */
    public boolean prepared = false;
    /**
     * 视频地址
     */
    public String mediaUrl;
    /**
     * 视频的请求头
     */
    public Map<String, String> headers;
    /**
     * 视频宽
     */
    public int videoWidth;
    /**
     * 视频高
     */
    public int videoHeight;
    /**
     * 视频总长度
     */
    public long duration;
    /**
     * 回调
     */
    public VideoCallback videoCallback;
    /**
     * 播放进度计时
     */
    public CountDownTimer progressTimer;
    /**
     * 记录当前播放到哪了
     */
    public long savedPosition = -1;
    /**
     * 出错了，自动重试次数
     */
    public int retryCount = 0;

    /**
     * 设置是否自动播放，尽量在{@link #loadVideo(String, Map)}之前调用
     * 如果进行播放控制了，在准备完成之后自动播放
     *
     * @param autoPlay 是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // autoPlay is read only in onPrepared, so changing it after the player is ready takes
        // effect at the next preparation.
        this.autoPlay = autoPlay;
    }

    /**
     * Zero until onPrepared copies the player's video size.
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Passing null silences all events, because every call site checks videoCallback for null
     * first.
     */
    public void setOnVideoCallBack(VideoCallback videoCallBack) {
        videoCallback = videoCallBack;
    }

    /**
     * 视频监听器
     */
    public interface VideoCallback {
        // 加载中
        void onPreparing();

        // 播放中
        void onStart();

        // 暂停播放
        void onPause();

        // 缓冲中
        void onBuffering();

        // 就绪
        void onReady();

        // 播放完成
        void onComplete();

        // 出错了
        void onError(String msg);

        // 获取视频总长
        void onDuration(long duration);

        // 当前播放时间和总时长
        void onProgress(long current, long duration);

    }

    /**
     * 如果是播放一个新的url，那么不能恢复位置
     *
     * @param url    视频链接
     * @param header 请求头
     */
    public void loadVideo(String url, Map<String, String> header) {
        // A null url returns without any callback and without changing state.
        if (url == null) {
            return;
        }
        try {
            // Keeping savedPosition when the url is unchanged lets a retry or reload seek back to
            // it in onPrepared. A different url, or the first load when mediaUrl is still null,
            // clears it to -1.
            if (!url.equals(mediaUrl)) {
                // url变了，说明要播放一个新的视频
                savedPosition = -1;
            }
            this.mediaUrl = url;
            this.headers = header;
            // Stopping first moves the player to STATE_IDLE before the new item is set, and the
            // listener cancels the progress timer in that state.
            stopPlayback();

            // Without headers the item is built straight from the uri. With headers, they go to
            // the builder as DRM license request headers.
            if (headers == null) {
                player.setMediaItem(MediaItem.fromUri(url));
            } else {
                MediaItem mediaItem = new MediaItem.Builder()
                        .setDrmLicenseRequestHeaders(header)
                        .setUri(url)
                        .build();
                player.setMediaItem(mediaItem);
            }
            player.prepare();
            // prepared still holds the previous load's value here. True means the player had
            // reached ready before and is being reloaded, which reports onBuffering; otherwise
            // onPreparing is reported.
            if (prepared) {
                if (videoCallback != null) {
                    videoCallback.onBuffering();
                }
                Logger.debug("SimpleVideoView", "曾经准备就绪过，只是因为出错了，要重新准备，播放位置为：" + savedPosition);
            } else {
                if (videoCallback != null) {
                    videoCallback.onPreparing();
                }
            }
            // Cleared after the callback choice so that onPrepared runs its body again on the next
            // STATE_READY.
            prepared = false;
            // Cancelling before starting restarts the 15-second window from this load, not from an
            // earlier one.
            timeoutTimer.cancel();
            timeoutTimer.start();
            Logger.debug("SimpleVideoView", "开始准备：" + url);
        } catch (Exception e) {
            e.printStackTrace();
            if (videoCallback != null) {
                videoCallback.onError(e.toString());
            }
        }
    }


    /**
     * @param position 播放位置
     */
    public void seekTo(int position) {
        // Seeks asked for during loading are dropped. onPrepared seeks through restorePosition
        // only after it has set prepared.
        if (!prepared) {
            return;
        }
        if (player == null) {
            Logger.error("SimpleVideoView", "mediaPlayer不能为空");
            return;
        }
        // The position is in milliseconds, the unit ExoPlayer uses.
        player.seekTo(position);
    }

    /**
     * Narrows the long position to int for seekTo, which passes it on to player.seekTo.
     */
    public void restorePosition(long next) {
        seekTo((int) next);
    }

    /**
     * 用完要关闭播放器
     */
    public void release() {
        // Stops playback, removes any retry queued by retryOnError, and cancels both timers, so no
        // delayed callback reloads or reports progress after this call.
        stopPlayback();
        removeCallbacks(retryRunnable);
        stopPlayback();
        if (progressTimer != null) {
            progressTimer.cancel();
            // Once nulled, the listener's start and cancel calls do nothing until the next
            // onPrepared builds a new timer.
            progressTimer = null;
        }
        timeoutTimer.cancel();
    }

    /**
     * 结束播放
     */
    public final void stopPlayback() {
        if (player == null) {
            Logger.error("SimpleVideoView", "mediaPlayer不能为空");
            return;
        }
        // Exceptions from stop are printed and swallowed, so callers such as loadVideo and
        // retryOnError carry on.
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapts onPlayerError to the MediaPlayer listener shape. Within this view it is invoked by
     * timeoutTimer with a null player and code -110.
     */
    public final MediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> onPlayerError(mp, what, extra);

    /**
     * 播放错误监听
     *
     * @param mp    mediaPlayer
     * @param what  错误编号
     * @param extra 详情
     * @return true表示消耗事件
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        // With mp null, as from timeoutTimer, position is 0 and savedPosition keeps whatever the
        // progress timer or pause last stored.
        int position = mp != null ? (int) mp.getCurrentPosition() : 0;
        if (position > 0) {
            // 重试的时候恢复播放
            savedPosition = position;
        }
        // Every branch calls retryOnError and only the message differs. The default label placed
        // before the IO case does not change which case matches.
        switch (what) {
            case -110:
                retryOnError(what, "加载超时");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                retryOnError(what, "拒绝访问");
                break;
            default:
                retryOnError(what, "播放出错，请重试");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                retryOnError(what, "无法加载视频");
                break;
        }
        // Returns true in every case, the MediaPlayer convention for an error that was handled.
        return true;
    }

    /**
     * 是否播放中
     *
     * @return bool
     */
    public boolean isPlaying() {
        if (player == null) {
            Logger.error("SimpleVideoView", "mediaPlayer不能为空");
            return false;
        }
        return player.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (player == null) {
            Logger.error("SimpleVideoView", "mediaPlayer不能为空");
            return;
        }
        // Before the first ready state there is nothing to pause, so the call is dropped.
        if (!prepared) {
            return;
        }
        player.pause();
        // Stored so that a later reload of the same url resumes from here.
        savedPosition = player.getCurrentPosition();
    }

    /**
     * 恢复播放
     */
    public void play() {
        if (player == null) {
            Logger.error("SimpleVideoView", "mediaPlayer不能为空");
            return;
        }
        // Play requests before ready are dropped. Playback then starts only if onPrepared sees
        // autoPlay or a saved position.
        if (!prepared) {
            return;
        }
        // From ENDED or IDLE the media is reloaded from the start. Clearing savedPosition stops
        // onPrepared from seeking, and clearing prepared makes loadVideo report onPreparing.
        switch (player.getPlaybackState()) {
            case Player.STATE_ENDED:
            case Player.STATE_IDLE:
                prepared = false;
                savedPosition = -1;
                loadVideo(mediaUrl, headers);
                // Called while the player is still preparing, this sets playWhenReady, so playback
                // begins once the player reaches ready.
                player.play();
                break;
            case ExoPlayer.STATE_READY:
            case ExoPlayer.STATE_BUFFERING:
                player.play();
                break;
        }
    }

    /**
     * 检测到播放出错时的操作
     *
     * @param what     错误编号
     * @param errorMsg 错误描述
     */
    public final void retryOnError(int what, String errorMsg) {
        // Cancelled so that no progress ticks arrive while the player is stopped or waiting to
        // retry.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // retryCount starts at 0, so the first two errors schedule reloads and the third gives up.
        // For example, three timeouts in a row give two reloads and then onError with the message
        // and -110 appended. The count is reset only here, not on a successful prepare.
        if (retryCount >= 2) {
            // 反正也不能播了，释放掉
            if (videoCallback != null) {
                videoCallback.onError(errorMsg + what);
                videoCallback.onPause();
            }
            retryCount = 0;
            stopPlayback();
            Logger.error("SimpleVideoView", "确实播放出错了，编号：" + what);
        } else {
            retryCount += 1;
            Logger.error("SimpleVideoView", "准备重试，第" + retryCount + "次（" + what + "）");
            stopPlayback();
            // The 3000 ms delay is posted with the shared retryRunnable instance, which lets
            // release remove it.
            postDelayed(retryRunnable, 3000);
        }
    }

    /**
     * 重试
     */
    public final Runnable retryRunnable = () -> retryLoad();

    /**
     * 重试加载视频
     */
    private void retryLoad() {
        // The url is unchanged on a retry, so loadVideo keeps savedPosition and onPrepared seeks
        // back to it.
        loadVideo(mediaUrl, headers);
    }

    /**
     * 超时定时器
     */
    public final CountDownTimer timeoutTimer = new CountDownTimer(15 * 1000L, 1000L) {
        // Nothing happens per tick. Only onFinish matters, 15 seconds after the last start.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Runs when no STATE_READY, load or new buffering state cancelled or restarted the timer
        // in time. The code -110 selects the timeout message in onPlayerError.
        @Override
        public void onFinish() {
            errorListener.onError(null, -110, 0);
        }
    };

    /**
     * Called by the listener on every STATE_READY, including after each buffering pause. The
     * prepared check limits the body to once per load.
     */
    public final void onPrepared() {
        if (prepared) {
            Logger.debug("SimpleVideoView", "无需重复调用准备就绪回调");
            return;
        }
        Logger.debug("SimpleVideoView", "准备就绪！！！");
        timeoutTimer.cancel();
        prepared = true;
        VideoSize videoFormat = player.getVideoSize();
        videoWidth = videoFormat.width;
        videoHeight = videoFormat.height;
        // Reported through onDuration and also used as the progress timer's total countdown
        // length.
        duration = player.getDuration();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // Counts down over the whole duration with one tick per second, e.g. 90000 ms gives about
        // 90 progress reports; it is created here but started only when isPlaying turns true.
        progressTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (videoCallback != null) {
                    savedPosition = player.getCurrentPosition();
                    videoCallback.onProgress(savedPosition, duration);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        if (videoCallback != null) {
            videoCallback.onDuration(duration);
        }
        // A value other than -1 means this is a reload of the same url after an error or pause, so
        // playback resumes whether or not autoPlay is set.
        if (savedPosition != -1) {
            Logger.debug("SimpleVideoView", "恢复播放，恢复进度：" + savedPosition);
            restorePosition(savedPosition);
            play();
        } else {
            if (autoPlay) {
                play();
            }
        }
    }


    public final void addPlayerListener() {
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // isPlaying true reports onStart and starts progress ticks; false reports
                // onPause and stops them.
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                // With no callback set, the progress timer is neither started nor cancelled here,
                // because both calls sit inside this check.
                if (videoCallback != null) {
                    if (isPlaying) {
                        videoCallback.onStart();
                        if (progressTimer != null) {
                            // CountDownTimer.start counts down the full duration again each time.
                            // The ticks still report the player's real position.
                            progressTimer.start();
                        }
                    } else {
                        videoCallback.onPause();
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Logger.debug("SimpleVideoView", "初始状态");
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        break;
                    // Every ready state goes through onPrepared, whose prepared check reduces
                    // repeat calls to a log line, while onReady is reported each time.
                    case Player.STATE_READY:
                        onPrepared();
                        if (videoCallback != null) {
                            videoCallback.onReady();
                        }
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        timeoutTimer.cancel();
                        break;
                    // Each buffering spell restarts the 15-second timeout. A stall that long
                    // therefore enters the retry path even after playback has begun.
                    case Player.STATE_BUFFERING:
                        if (videoCallback != null) {
                            videoCallback.onBuffering();
                        }
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        timeoutTimer.cancel();
                        timeoutTimer.start();
                        break;
                    case Player.STATE_ENDED:
                        if (videoCallback != null) {
                            videoCallback.onComplete();
                        }
                        if (progressTimer != null) {
                            progressTimer.cancel();
                        }
                        break;
                    default:
                        Logger.debug("SimpleVideoView", "播放器状态：" + playbackState);
                        break;
                }
            }

            // The overrides from here to the end only call the interface defaults and change no
            // state.
            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onTracksChanged(@NonNull Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onAvailableCommandsChanged(@NonNull Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onMetadata(@NonNull Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onCues(@NonNull CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }
        });
    }
}
