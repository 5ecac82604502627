package com.galdevex.poem.data.service;

import org.greenrobot.eventbus.EventBus;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.media.app.NotificationCompat;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.MusicPlayTrackInfo;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AudioCacheHolder;
import unnamed.AudioInfoEvent;
import unnamed.Logger;
import unnamed.StringUtils;

/**
 * Service that plays the audio playlist and shows the playback notification.
 */
public class AudioService extends Service {

    private static final String LOG_TAG = "AudioService";

    /**
     * Each action is registered with the command receiver in onCreate and compared against the
     * intent's action in handleCommand; only ACTION_TOGGLE_PAUSE is attached to a notification
     * button.
     */
    private static final String ACTION_PAUSE = "com.galdevex.poem.pause";
    private static final String ACTION_TOGGLE_PAUSE = "com.galdevex.poem.togglepause";
    private static final String ACTION_STOP = "com.galdevex.poem.stop";
    private static final String ACTION_NEXT = "com.galdevex.poem.next";
    private static final String ACTION_PREVIOUS = "com.galdevex.poem.previous";
    private static final String ACTION_PREVIOUS_FORCE = "com.galdevex.poem.previous.force";
    private static final String ACTION_REPEAT = "com.galdevex.poem.repeat";
    private static final String ACTION_SHUFFLE = "com.galdevex.poem.shuffle";

    /**
     * Action to stop if no commands for a while and not playing
     */
    private static final String ACTION_SHUTDOWN = "com.galdevex.poem.shutdown";

    /**
     * Change notifications
     */
    private static final String PLAY_STATE_CHANGED = "com.galdevex.poem.playstatechanged";
    private static final String POSITION_CHANGED = "com.galdevex.poem.positionchanged";
    private static final String META_CHANGED = "com.galdevex.poem.metachanged";

    /**
     * Action carrying a "command" extra for the music player
     */
    private static final String AUDIO_SERVICE_COMMAND = "com.galdevex.poem.audioservicecommand";

    /**
     * Broadcast message for music player error
     */
    private static final String TRACK_ERROR = "com.galdevex.poem.trackerror";

    /**
     * Message to fade volume down
     */
    private static final int MESSAGE_VOLUME_FADE_DOWN = 6;

    /**
     * Message to fade volume up
     */
    private static final int MESSAGE_VOLUME_FADE_UP = 7;

    /**
     * How long to delay when fading volume up or down
     */
    private static final int VOLUME_CHANGE_DELAY = 10;

    /**
     * Adjust volume by this much each time when fading up
     */
    private static final float VOLUME_ADJUST_SIZE = 0.01f;

    /**
     * Minimum volume (20%) to fade down to as practically 0 can't be heard
     */
    private static final float MINIMUM_VOLUME = 0.2f;

    /**
     * Repeat playlist
     */
    private static final int REPEATMODE_ALL = 0;

    /**
     * Repeat current track
     */
    private static final int REPEATMODE_CURRENT = 1;

    /**
     * Shuffle the playlist
     */
    private static final int REPEATMODE_SHUFFLE = 2;

    /**
     * Repeat mode when the service starts
     */
    private static final int REPEATMODE_DEFAULT = -1;

    /**
     * Notify id
     */
    public final int notificationId = hashCode();

    /**
     * The channel id of the channel which {@link #buildNotification()} uses.
     */
    public final String channelId = "com.galdeVex.poem.player.channel";

    /**
     * Delay to shutdwon the service if nothing is playing
     */
    private static final long IDLE_DELAY = 5 * 60 * 1000;

    /**
     * Binder
     */
    public final IBinder binder = new LocalBinder();

    /**
     * These system services are all fetched in onCreate. alarmIntent must exist before
     * scheduleShutdown first runs, because the alarm is both set and cancelled through it.
     */
    public NotificationManager notificationManager;
    public AudioManager audioManager;
    public PowerManager.WakeLock wakeLock;
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    public Context context;
    /**
     * While this is null, getArtworkOrDefault decodes the default drawable again on every call.
     */
    public Bitmap artwork = null;

    /**
     * Started in onCreate and quit in onDestroy; ServiceHandler is built on the main looper, not
     * on this thread's looper.
     */
    public HandlerThread playerThread;

    /**
     * Set to null in onDestroy. isPlayerReady checks for null, but many methods call the player
     * directly, so they must not run after destruction.
     */
    public ExoPlayer player;
    /**
     * Receives focus changes, volume fade steps, skip, refresh, wake lock release and error
     * messages; its volume field is the one the fades change.
     */
    public ServiceHandler handler;
    public MediaSessionCompat mediaSession;
    public MediaMetadataCompat.Builder metadataBuilder;

    /**
     * Used to know if something should be playing or not
     */
    public boolean playing = false;

    /**
     * Used to know if the player is ready for starting playback
     */
    public boolean prepared = false;

    /**
     * Is the service binded to some client?
     */
    public boolean bound = false;

    /**
     * Last time when the playback was either paused or is not nothing
     * was playing anymore
     */
    public long pauseTimestamp;

    /**
     * Used to hold the current playlist
     */
    public final ArrayList<MusicPlayTrackInfo> playlist = new ArrayList<>(100);

    /**
     * The current track index
     */
    public int trackIndex = -1;

    /**
     * The current repeat mode
     */
    public int repeatMode = REPEATMODE_DEFAULT;

    /**
     * Used to indicate if the track artwork should be shown or not.
     */
    public boolean showAlbumArt;

    /**
     * The most recent start id of the service
     */
    public int startId = -1;

    /**
     * Have we scheduled a shutdown already
     */
    public boolean shutdownScheduled;

    /**
     * Which notification state are we currently in (none/foreground/background)
     */
    public int notificationState = 0;

    /**
     * Set when playback was paused by a transient audio focus loss,
     * so that it resumes once the focus is regained.
     */
    public boolean pausedByUser = false;

    /**
     * Called by {@link #audioManager} when the audiofocus state
     * changed.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        // The change is forwarded as message 5 with the focus code in arg1, so it is handled on
        // the handler's looper while holding the service lock, like the fades.
        @Override
        public void onAudioFocusChange(final int focusChange) {
            handler.obtainMessage(5, focusChange, 0).sendToTarget();
        }
    };

    /**
     * Used to handle command broadcasts
     */
    public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Notification and broadcast actions take the same path as intents delivered to
            // onStartCommand.
            handleCommand(intent);
        }
    };

    /**
     * Applies the given repeat mode to the player
     */
    public void applyRepeatMode(final int mode) {
        // Nothing happens when the mode is unchanged or there is no player, so repeatMode stays
        // REPEATMODE_DEFAULT until a player exists. Every mode turns shuffle on and then chooses
        // the order: UnshuffledShuffleOrder plays items in list order and DefaultShuffleOrder
        // randomises them. Both orders are built for the item count loaded at the time of the
        // call.
        if (repeatMode != mode && player != null) {
            final ExoPlayer player = this.player;
            if (mode == REPEATMODE_ALL) {
                player.setShuffleModeEnabled(true);
                player.setShuffleOrder(new ShuffleOrder.UnshuffledShuffleOrder(player.getMediaItemCount()));
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            } else if (mode == REPEATMODE_CURRENT) {
                player.setShuffleModeEnabled(true);
                player.setShuffleOrder(new ShuffleOrder.UnshuffledShuffleOrder(player.getMediaItemCount()));
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else if (mode == REPEATMODE_SHUFFLE) {
                player.setShuffleModeEnabled(true);
                player.setShuffleOrder(new ShuffleOrder.DefaultShuffleOrder(player.getMediaItemCount()));
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
            repeatMode = mode;
        }
    }

    /**
     * Cycles through repeat modes
     * REPEATMODE_ALL -> REPEATMODE_CURRENT -> REPEATMODE_SHUFFLE
     */
    public int toggleRepeatMode() {
        // Example: starting from REPEATMODE_DEFAULT (-1), successive calls return 0, 1, 2, 0, and
        // so on. The first call only leaves the default state and never returns it again.
        if (repeatMode == REPEATMODE_DEFAULT) {
            applyRepeatMode(REPEATMODE_ALL);
        } else if (repeatMode == REPEATMODE_ALL) {
            applyRepeatMode(REPEATMODE_CURRENT);
        } else if (repeatMode == REPEATMODE_CURRENT) {
            applyRepeatMode(REPEATMODE_SHUFFLE);
        } else if (repeatMode == REPEATMODE_SHUFFLE) {
            applyRepeatMode(REPEATMODE_ALL);
        }
        return repeatMode;
    }

    /**
     * Called by {@link #player} to notify
     * audio playback state changes.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(final Player player, final Player.Events events) {
            // Runs once per batch of events and first copies the player's item index into
            // trackIndex, which getCurrentTrack uses to pick the playlist entry.
            setTrackIndex(player.getCurrentMediaItemIndex());
            player.getCurrentPosition();
            // Play state and playWhenReady changes win. A batch carrying only a track change posts
            // message 2, which refreshes meta, play state and the notification from the handler.
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
                    || events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                notifyChange(PLAY_STATE_CHANGED);
            } else if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onPlaybackStateChanged(final int state) {
            switch (state) {
                case Player.STATE_READY:
                    // Once the player is ready, duration and the current item are known, so the
                    // media session metadata is rebuilt.
                    notifyChange(META_CHANGED);
                    break;
                case Player.STATE_ENDED:
                    // The 30 s timeout on the wake lock keeps the CPU awake across the hand-off.
                    // Message 1 runs skipToNext and message 3 releases the lock. Both run after
                    // this callback returns, in that order, because the handler works through its
                    // queue in sequence.
                    wakeLock.acquire(30000L);
                    handler.sendEmptyMessage(1);
                    handler.sendEmptyMessage(3);
                    // Passing false skips the play state broadcast here; the call still stamps
                    // pauseTimestamp and schedules the shutdown alarm.
                    setPlaying(false, false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(@NonNull final PlaybackException error) {
            // Track id and title are captured at the moment of the error. Message 4 is handled
            // 2000 ms later and broadcasts the title only if the service still counts as playing
            // by then.
            final ErrorInfo errorInfo = new ErrorInfo(getTrackId(), getTitle());
            final Message msg = handler.obtainMessage(4, errorInfo);
            handler.sendMessageDelayed(msg, 2000L);
        }
    };

    /**
     * Holds a snapshot of the failing track, carried in msg.obj of message 4.
     */
    public static final class ErrorInfo {

        public long trackId;
        public String title;

        public ErrorInfo(long trackId, String title) {
            this.trackId = trackId;
            this.title = title;
        }
    }

    /**
     * Stops the player.
     *
     * @param releasePlayer If true the playback is marked as stopped,
     *                      otherwise the service only leaves the foreground
     *                      and keeps its notification.
     * @see #pausePlayback()
     */
    public final void stopPlayer(final boolean releasePlayer) {
        // With true, setPlaying(false, false) marks playback stopped, stamps the pause time and
        // schedules shutdown. With false, the service only leaves the foreground and the
        // notification stays on screen.
        player.stop();
        if (releasePlayer) {
            setPlaying(false, false);
        } else {
            stopForeground(false);
        }
    }

    /**
     * Clears out the current playlist and then prepares the input list for playback.
     *
     * @param list Only {@link MusicPlayTrackInfo#path} will work.
     */
    public final void loadPlaylist(final List<MusicPlayTrackInfo> list) {
        // A null list is ignored. An empty list clears both the playlist and the player's items.
        if (list == null) {
            return;
        }
        // The player is stopped before its items are replaced, so nothing keeps playing from the
        // old list.
        if (player.isPlaying()) {
            player.pause();
        }
        player.stop();
        playlist.clear();
        playlist.addAll(list);
        player.clearMediaItems();
        // One media item is added per entry, in order, so playlist index i and player item index i
        // always name the same track; getCurrentTrack relies on this.
        for (MusicPlayTrackInfo trackInfo : playlist) {
            MediaItem mediaItem = MediaItem.fromUri(StringUtils.toUri(trackInfo.path));
            player.addMediaItem(mediaItem);
        }
        // Only the first load sets a repeat mode; later loads keep whatever mode toggleRepeatMode
        // has chosen.
        if (repeatMode == REPEATMODE_DEFAULT) {
            applyRepeatMode(REPEATMODE_ALL);
        }
        // The player is not prepared here; loadTrack does that.
        notifyChange(META_CHANGED);
    }

    /**
     * Loads an item of the playlist and starts preparing playback for it
     *
     * @param where The index of the track, 0 if it is out of range
     */
    public final void loadTrack(int where) {
        // With an empty playlist, prepared keeps its previous value.
        final boolean isEmpty = playlist.isEmpty();
        if (isEmpty) {
            return;
        }
        // Example: with 4 tracks, where = 4 or where = -2 both become 0, while where = 3 is kept.
        if (where < 0 || where > playlist.size() - 1)
            where = 0;
        try {
            if (player.isPlaying()) {
                player.pause();
            }
            // Jumps to the start of the chosen item and prepares it. prepared lets isPlayerReady
            // pass, which the getters and play depend on. When the player throws, prepared is
            // false, so those getters fall back to -1, null or placeholders.
            player.seekTo(where, 0L);
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            prepared = false;
        }
    }

    /**
     * @param when The new position.
     * @return The position sought to, -1 if the player is not ready.
     */
    public long seekTo(long when) {
        // Example: with a duration of 60000 ms, -500 is clamped to 0 and 70000 to 60000.
        if (isPlayerReady()) {
            if (when < 0) {
                when = 0;
            } else if (when > getDuration()) {
                when = getDuration();
            }
            // On an item that cannot be seeked, no seek or broadcast happens, yet the clamped
            // value is still returned, not -1.
            if (player.isCurrentMediaItemSeekable()) {
                player.seekTo(when);
                notifyChange(POSITION_CHANGED);
            }
            return when;
        }
        return -1;
    }

    /**
     * Updates the main {@link Notification} of the service depending
     * on which state it should be.
     */
    public final void updateForeground() {
        // 1 means foreground with a notification, 2 means a plain notification while idle for less
        // than IDLE_DELAY, and 0 means no notification.
        final boolean playing = isPlaying();
        int newNotificationState;
        if (playing) {
            newNotificationState = 1;
        } else if (shouldStayAlive()) {
            newNotificationState = 2;
        } else {
            newNotificationState = 0;
        }
        // Leaving state 1 calls stopForeground and removes the notification only when going to 0.
        // Going from 2 to 0 cancels it directly. Example: pausing moves 1 to 2,
        // stopForeground(false) keeps the notification, and notify below then redraws it with the
        // play icon.
        if (notificationState != newNotificationState) {
            if (notificationState == 1) {
                stopForeground(newNotificationState == 0);
            } else if (newNotificationState == 0) {
                notificationManager.cancel(notificationId);
            }
        }

        // The notification is rebuilt on every call, so its title, art and button icon follow the
        // current state. Android Q and later need the media playback service type here.
        if (newNotificationState == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(notificationId, buildNotification());
            }
        } else if (newNotificationState == 2) {
            notificationManager.notify(notificationId, buildNotification());
        }
        notificationState = newNotificationState;
    }

    /**
     * @return True if the service shouldn't be shutdown yet
     * else false
     */
    public final boolean shouldStayAlive() {
        // Example: pauseTimestamp starts at 0, so a service that was never paused and is not
        // playing returns false. After a pause two minutes ago it returns true, because 120000 ms
        // is below 300000 ms.
        return (isPlaying() || (System.currentTimeMillis() - pauseTimestamp) < IDLE_DELAY);
    }

    public final void removeNotification() {
        // Both steps are needed: stopForeground covers state 1 and cancel covers state 2.
        stopForeground(true);
        notificationManager.cancel(notificationId);
        notificationState = 0;
    }

    /**
     * Creates a PendingIntent for an action to start
     * this service by sending another {@link Intent}.
     *
     * @return The newly created {@link PendingIntent}.
     */
    public final PendingIntent createServiceAction(final String action) {
        // Every action uses request code 0, but intents with different actions are not equal to
        // Android, so each action gets its own PendingIntent.
        final ComponentName service = new ComponentName(this, AudioService.class);
        Intent intent = new Intent(action);
        intent.setComponent(service);
        return PendingIntent.getService(this, 0, intent, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createChannel(String channelId, int importance) {
        // The channel name is the user-visible label shown in system notification settings.
        String name = "诗词朗读";
        return new NotificationChannel(channelId, name, importance);
    }

    public final Notification buildNotification() {

        // The button shows pause while playing and play otherwise, matching what a tap on it will
        // do.
        int songState = isPlaying() ? R.drawable.ic_pause_white_72 : R.drawable.ic_play_white_72;

        // The two intents form a back stack: the list screen sits below the detail screen, and the
        // detail screen opens on top.
        Intent targetIntent = new Intent();
        targetIntent.setClassName(getPackageName(), "com.galdevex.poem.study.ui.listen.ListenKindActivity");
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent targetDetail = new Intent();
        targetDetail.setClassName(getPackageName(), "com.galdevex.poem.study.ui.listen.ListenDetailActivity");
        Bundle extras = new Bundle();
        extras.putInt("group_id", getAlbumId());
        extras.putString("group_cover", getAlbumArtUrl());
        targetDetail.putExtras(extras);
        targetDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent[] intents = new Intent[]{targetIntent, targetDetail};
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the detail
        // screen receives the current album id and cover.
        PendingIntent contentIntent = PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every build. Android treats a repeated create with the
            // same id as an update, so importance settings the user has changed are kept.
            NotificationChannel channel = createChannel(channelId, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        // The single action has index 0, which setShowActionsInCompactView shows in the collapsed
        // media layout. The session token links the notification to the media session controls.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channelId)
                //小图标
                .setSmallIcon(R.drawable.push_small)
                //大图标
                .setLargeIcon(getArtworkOrDefault())
                //标题
                .setContentTitle(getTitle())
                //内容
                .setContentText(getArtist())
                //播放暂停按钮
                .addAction(
                        songState, "播放/暂停", createServiceAction(ACTION_TOGGLE_PAUSE)
                )
                .setStyle(
                        new NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(0)
                                .setMediaSession(mediaSession.getSessionToken())
                )
                .setShowWhen(false)
                .setContentIntent(contentIntent);
        return builder.build();
    }

    /**
     * Pauses the player, fades the volume down and closes the audio effect session.
     */
    public void pausePlayback() {
        // The fade down starts even when nothing is playing, and any pending fade up is cancelled
        // first, so the two fades never run at the same time.
        handler.removeMessages(MESSAGE_VOLUME_FADE_UP);
        handler.sendEmptyMessage(MESSAGE_VOLUME_FADE_DOWN);
        // Only a playing service broadcasts, closes the effect session opened in play and pauses
        // the player. setPlaying here schedules shutdown and stamps the pause time.
        if (playing) {
            notifyChange(META_CHANGED);
            setPlaying(false, true);
            // This broadcast closes the audio effect session that play opened.
            Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
            audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
            audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
            sendBroadcast(audioEffectsIntent);
            player.pause();
        }
    }

    //self service delay control
    public final void scheduleShutdown() {
        Logger.info(LOG_TAG, "Scheduling shutdown in " + IDLE_DELAY + " ms");
        // Setting an alarm with the same PendingIntent replaces the earlier one, so repeated calls
        // push the deadline back instead of stacking alarms. The wakeup alarm fires even while the
        // device sleeps and comes back through onStartCommand as ACTION_SHUTDOWN.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + IDLE_DELAY,
                alarmIntent);
        shutdownScheduled = true;
    }

    public final void cancelShutdown() {
        Logger.debug(LOG_TAG, "Cancelling delayed shutdown, scheduled = " + shutdownScheduled);
        // The flag avoids a cancel call when no alarm has been set. onStartCommand clears the flag
        // itself when the alarm has fired.
        if (shutdownScheduled) {
            alarmManager.cancel(alarmIntent);
            shutdownScheduled = false;
        }
    }

    public String getTitle() {
        // Without a prepared current track, title and artist fall back to a fixed placeholder
        // text, album to null, art url and cover to an empty string, and album id to -1.
        return getCurrentTrack() == null ? "未知" : getCurrentTrack().title;
    }

    public String getArtist() {
        return getCurrentTrack() == null ? "未知" : getCurrentTrack().artist;
    }

    public String getAlbum() {
        return getCurrentTrack() == null ? null : getCurrentTrack().album;
    }

    public String getAlbumArtUrl() {
        return getCurrentTrack() == null ? "" : getCurrentTrack().album_art;
    }

    public Bitmap getArtworkOrDefault() {
        // Decoding happens on every call while artwork is null; the result is not stored.
        if (artwork == null) {
            return BitmapFactory.decodeResource(getResources(),
                    com.galdevex.poem.data.R.drawable.iv_default_avatar);
        }
        return artwork;
    }

    public int getAlbumId() {
        return getCurrentTrack() == null ? -1 : getCurrentTrack().album_id;
    }

    public String getCover() {
        return getCurrentTrack() == null ? "" : getCurrentTrack().cover;
    }

    /**
     * @return The duration of the current track, -1 if no track is loaded.
     */
    public long getDuration() {
        // Before prepare succeeds this is -1. Once prepared, the player may still report an
        // unknown duration.
        return isPlayerReady() ? player.getDuration() : -1;
    }

    /**
     * @return The current position of the current track, -1 if no track is loaded.
     */
    public long getPosition() {
        return isPlayerReady() ? player.getCurrentPosition() : -1;
    }

    public void setArtworkEnabled(boolean albumArtEnabled) {
        showAlbumArt = albumArtEnabled;
        notifyChange(META_CHANGED);
    }

    /**
     * This is read directly from the player, so it must not be called after onDestroy has nulled
     * the player.
     */
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void play() {
        // When focus is not granted, the method returns before touching any state, so the caller
        // sees nothing change.
        int status = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        Logger.debug(LOG_TAG, "Starting playback: audio focus request status = " + status);
        if (status != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        // Opens an effect session for the player's audio session id so that equalizer apps can
        // attach; pausePlayback and onDestroy send the matching close.
        final Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectsIntent);
        // The session is activated even when the player is not prepared, so only the effect
        // broadcast and this step happen in that case.
        mediaSession.setActive(true);
        if (isPlayerReady()) {
            //Restart from the beginning when within the last two seconds
            long duration = getDuration();
            // Example: with a duration of 180000 ms and a position of 179000 ms, the position is
            // at least 178000, so playback restarts at 0. Tracks of 2000 ms or less never restart.
            if (duration > 2000 && getPosition() >= duration - 2000) {
                seekTo(0);
            }
            // The fade up continues from the current handler volume, for example from 0.2 after a
            // pause, reaching 1.0 in 0.01 steps about every 10 ms.
            player.setPlayWhenReady(true);
            handler.removeMessages(MESSAGE_VOLUME_FADE_DOWN);
            handler.sendEmptyMessage(MESSAGE_VOLUME_FADE_UP);
            // This broadcasts the play state, and cancelShutdown then drops the idle alarm that
            // the last pause scheduled.
            setPlaying(true, true);
            cancelShutdown();
            notifyChange(META_CHANGED);
            updateForeground();
        }
    }

    /**
     * Skip to the next track in the playlist.
     * If the playlist is empty, schedule the shutdown.
     */
    public void skipToNext() {
        // An empty playlist only re-arms the idle shutdown.
        final boolean empty = playlist.isEmpty();
        if (empty) {
            scheduleShutdown();
            return;
        }
        // Without a next track there is nothing to skip to, so the call does nothing.
        if (getNextIndex() != -1) {
            final boolean wasPlaying = isPlaying();
            // Under the repeat-all modes a non-empty list always has a next item, so this check
            // only blocks skipping when repeat is off. When the service was playing, play runs
            // again to restore focus, effects and the fade up.
            player.seekToNextMediaItem();
            if (wasPlaying) {
                play();
            }
        }
    }

    /**
     * 1. If the current track is repeated, seek to its beginning
     * 2. If force is true or the played position is less than 3s, skip to the previous track
     * 3. Otherwise seek to the beginning of the current track
     *
     * @param force True to force the player onto the previous track even if the played position is 3s or more.
     */
    public void skipToPrevious(final boolean force) {
        // The playing flag is read before any seek, so playback resumes only if it was on before
        // the skip.
        final boolean wasPlaying = isPlaying();
        // In repeat-current mode the track is always restarted, whatever the position or force
        // flag.
        if (getRepeatMode() == REPEATMODE_CURRENT) {
            seekTo(0);
            if (wasPlaying) {
                play();
            }
            return;
        }
        // Example: at 5000 ms without force the track restarts, while at 2000 ms it goes to the
        // previous item. When the player is not prepared, getPosition returns -1, so the
        // previous-item branch is taken.
        if (getPosition() >= 3000 && !force) {
            seekTo(0);
            if (wasPlaying) {
                play();
            }
        } else {
            if (getPreviousIndex() != C.INDEX_UNSET) {
                player.seekToPreviousMediaItem();
                if (wasPlaying) {
                    play();
                }
            }
        }
    }

    /**
     * Stop playback.
     */
    public void stopPlayback() {
        stopPlayer(true);
    }

    /**
     * Stop all, close audioeffects, clear the playlist and remove the notification
     */
    public void stopAndClear() {
        // The null check allows this call after onDestroy, when only the playlist, session and
        // notification are cleared.
        if (player != null) {
            pausePlayback();
            stopPlayer(false);
            player.clearMediaItems();
        }
        // trackIndex is left as it was; getCurrentTrack still returns null because the list is
        // empty.
        playlist.clear();
        mediaSession.setActive(false);
        removeNotification();
    }

    /**
     * Used to broadcast playback error
     */
    public final void broadcastTrackError(final String title) {
        // Receivers read the track title from the "trackname" extra.
        final Intent intent = new Intent(TRACK_ERROR);
        intent.putExtra("trackname", title);
        sendBroadcast(intent);
    }

    /**
     * Play a specific track in the playlist
     *
     * @param position The position of the track in the playlist
     */
    public void playTrack(final int position) {
        // getTrackId returns -1 when not prepared, so a first successful load always counts as a
        // change.
        final long oldId = getTrackId();
        loadTrack(position);
        if (oldId != getTrackId()) {
            notifyChange(META_CHANGED);
        }
        // play runs even if loadTrack failed; then it only requests focus, opens effects and
        // activates the session.
        play();
    }

    /**
     * 如果原来的列表播放列表和新的列表能在主要属性一致的情况，不会重置播放列表
     */
    public void setPlaylist(List<MusicPlayTrackInfo> list, int index) {
        // A null list changes nothing, not even the selected track.
        if (list == null) {
            return;
        }
        long oldId = getTrackId();
        int count = list.size();
        boolean changed = true;
        // Lists count as equal only when they have the same size and equal md5 values at every
        // position, with two nulls counting as equal. Example: old [a, b, c] and new [a, b, d]
        // reload the list, while the same three hashes only move to index.
        if (playlist.size() == count) {
            changed = false;
            for (int i = 0; i < count; i++) {
                if (!Objects.equals(list.get(i).md5, playlist.get(i).md5)) {
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            loadPlaylist(list);
        }
        // loadTrack runs in both cases, so the requested index is selected and prepared even when
        // the player's items are kept.
        loadTrack(index);
        if (oldId != getTrackId()) {
            notifyChange(META_CHANGED);
        }
    }

    public int getPreviousIndex() {
        // C.INDEX_UNSET is -1, which skipToNext compares against directly for the next index.
        return !playlist.isEmpty() && player.hasPreviousMediaItem() ? player.getPreviousMediaItemIndex() : C.INDEX_UNSET;
    }

    /**
     * The {@link #playlist} index of the next track.
     */
    public final int getNextIndex() {
        return !playlist.isEmpty() && player.hasNextMediaItem() ? player.getNextMediaItemIndex() : C.INDEX_UNSET;
    }

    public boolean hasPreviousIndex() {
        return getPreviousIndex() != C.INDEX_UNSET;
    }

    public boolean hasNextIndex() {
        return getNextIndex() != C.INDEX_UNSET;
    }

    /**
     * Returns -1 both when the player is not prepared and when no track is selected.
     */
    public int getTrackId() {
        if (isPlayerReady()) {
            MusicPlayTrackInfo track = getCurrentTrack();
            if (track != null) {
                return track._id;
            }
        }
        return -1;
    }

    public MusicPlayTrackInfo getCurrentTrack() {
        // The modulo keeps the lookup in range if trackIndex outruns the list; example: index 5 in
        // a list of 3 reads entry 2.
        return isPlayerReady() && trackIndex != -1 && !playlist.isEmpty() ? playlist.get(trackIndex % playlist.size()) : null;
    }

    public boolean isPlayerReady() {
        return prepared && player != null;
    }

    public List<MusicPlayTrackInfo> getPlaylist() {
        // The backing list itself is returned, not a copy, so callers see later loads and clears.
        return playlist;
    }

    public int getPlaylistSize() {
        return playlist.size();
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public final void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public final void setPlaying(final boolean isPlaying, final boolean updateNotificationState) {
        // Repeated calls with the same value do nothing, so a second pause neither re-schedules
        // the shutdown nor resets pauseTimestamp.
        if (playing != isPlaying) {
            playing = isPlaying;
            if (!isPlaying) {
                // Stopping starts the five-minute idle alarm, and the timestamp starts the window
                // that shouldStayAlive checks.
                scheduleShutdown();
                pauseTimestamp = System.currentTimeMillis();
            }
            if (updateNotificationState) {
                notifyChange(PLAY_STATE_CHANGED);
            }
        }
    }

    /**
     * Contains the method to call to notify changes in playback
     *
     * @param what Contains the name of the change
     */
    public final void notifyChange(final String what) {
        // Every change updates the media session first. Position changes stop there, play state
        // changes also post the event and update the notification, and meta changes only rebuild
        // the session metadata.
        Logger.debug(LOG_TAG, "notifyChange: what = " + what);
        updatePlaybackState(what);
        if (what.equals(POSITION_CHANGED)) {
            return;
        }
        if (what.equals(PLAY_STATE_CHANGED)) {
            broadcastTrackInfo();
        }
    }

    /**
     * The values are read from the getters at call time, so a service that is not prepared posts
     * -1 ids and durations and placeholder text.
     */
    public void broadcastTrackInfo() {
        final AudioInfoEvent event = new AudioInfoEvent();
        event.setRowId(getTrackId());
        event.setAlbumId(getAlbumId());
        event.setArtistArt(getCover());
        event.setArtist(getArtist());
        event.setTitle(getTitle());
        event.setPlaying(isPlaying());
        // Millisecond longs are narrowed to int, which holds up to 2147483647 ms, about 24.8 days.
        event.setDuration((int) getDuration());
        event.setPosition((int) getPosition());
        EventBus.getDefault().post(event);
        // The notification follows each play state broadcast, which is how pausing moves it out of
        // the foreground.
        updateForeground();
    }

    public final void updatePlaybackState(final String what) {
        // The state comes from the playing flag, not from the player, so it matches what the
        // notification shows.
        int state = playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        if (what.equals(PLAY_STATE_CHANGED) || what.equals(POSITION_CHANGED)) {
            mediaSession.setPlaybackState(
                    new PlaybackStateCompat.Builder()
                            .setState(state, getPosition(), 1).setActions(
                            PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_PLAY |
                                    PlaybackStateCompat.ACTION_PAUSE).build());
        } else if (what.equals(META_CHANGED)) {
            // The art is copied as an immutable bitmap before it goes to the session. A bitmap
            // without a config is copied as ARGB_8888, and a failed default decode leaves null.
            Bitmap albumArt = getArtworkOrDefault();
            if (albumArt != null) {
                Bitmap.Config config = albumArt.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                albumArt = albumArt.copy(config, false);
            }
            updateMediaSession(state, albumArt);
        }
    }

    public final void updateMediaSession(int state, final Bitmap bitmap) {
        // The track number is 1-based: trackIndex 0 becomes 1 and -1 becomes 0. The bitmap is only
        // attached while showAlbumArt is set; otherwise the art key is cleared with null.
        metadataBuilder
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getAlbum())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration())
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, getTrackIndex() + 1)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, getPlaylistSize())
                .putLong(MediaMetadataCompat.METADATA_KEY_BT_FOLDER_TYPE, 2L)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, showAlbumArt ? bitmap : null);
        mediaSession.setMetadata(metadataBuilder.build());
        // The playback state is set here too, so a meta change also refreshes the position shown
        // by controllers.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(state, getPosition(), 1)
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE).build());
    }

    @Override
    public void onCreate() {
        Logger.debug(LOG_TAG, "Creating service");
        super.onCreate();
        context = this;
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The handler is created before the player because the player listener and the focus
        // listener post to it.
        handler = new ServiceHandler(this, getMainLooper());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Data flows from HTTP, with redirects between http and https allowed, through
        // DefaultDataSource, which also reads local files and content URIs, and then through the
        // shared audio cache. FLAG_IGNORE_CACHE_ON_ERROR makes the read fall back to the source
        // when the cache fails.
        DefaultHttpDataSource.Factory httpDataSource = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        DefaultDataSource.Factory cacheSource = new DefaultDataSource.Factory(context, httpDataSource);
        CacheDataSource.Factory cacheBuilder = new CacheDataSource.Factory().setCache(AudioCacheHolder.getAudioCache(context))
                .setUpstreamDataSourceFactory(cacheSource)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        DefaultRenderersFactory render = new DefaultRenderersFactory(context);
        player = new ExoPlayer.Builder(context, render)
                .setMediaSourceFactory(new ProgressiveMediaSource.Factory(cacheBuilder))
                .build();
        // WAKE_MODE_LOCAL lets ExoPlayer hold a partial wake lock while it plays.
        player.setWakeMode(C.WAKE_MODE_LOCAL);
        player.addListener(playerListener);

        // The media session must exist before notifyChange at the end of onCreate, because
        // updatePlaybackState writes to it.
        initMediaSession();

        // Initialize the player thread and start it
        playerThread = new HandlerThread("MusicPlayerHandler", Process.THREAD_PRIORITY_AUDIO);
        playerThread.start();
        // Initialize the broadcast receiver
        IntentFilter commandFilter = new IntentFilter();
        // The receiver accepts the generic command action plus each direct action; all of them end
        // in handleCommand.
        commandFilter.addAction(AUDIO_SERVICE_COMMAND);
        commandFilter.addAction(ACTION_TOGGLE_PAUSE);
        commandFilter.addAction(ACTION_PAUSE);
        commandFilter.addAction(ACTION_STOP);
        commandFilter.addAction(ACTION_NEXT);
        commandFilter.addAction(ACTION_PREVIOUS);
        commandFilter.addAction(ACTION_PREVIOUS_FORCE);
        commandFilter.addAction(ACTION_REPEAT);
        commandFilter.addAction(ACTION_SHUFFLE);
        registerReceiver(commandReceiver, commandFilter);

        // Initialize the wake lock
        final PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Without reference counting, a single release undoes any number of acquires, so the
        // release in message 3 always frees the 30 s lock taken at the end of the list.
        wakeLock.setReferenceCounted(false);

        final Intent shutdownIntent = new Intent(this, AudioService.class);
        shutdownIntent.setAction(ACTION_SHUTDOWN);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // This alarm PendingIntent targets the service with ACTION_SHUTDOWN, which onStartCommand
        // treats separately from other commands.
        alarmIntent = PendingIntent.getService(this, 0, shutdownIntent, 0);
        // The first idle alarm is armed at once, so a service that never plays stops about five
        // minutes after creation.
        scheduleShutdown();

        notifyChange(META_CHANGED);
    }

    @Override
    public void onDestroy() {
        Logger.debug(LOG_TAG, "Destroying service");
        super.onDestroy();
        // The effect session is closed before the player is released, because getAudioSessionId
        // reads from the player.
        final Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectsIntent);
        alarmManager.cancel(alarmIntent);
        // Dropping queued messages stops pending fades, skips and error broadcasts from reaching
        // the released player.
        handler.removeCallbacksAndMessages(null);
        playerThread.quitSafely();
        artwork = null;
        player.stop();
        player.removeListener(playerListener);
        player.release();
        player = null;
        audioManager.abandonAudioFocus(audioFocusListener);
        mediaSession.release();
        unregisterReceiver(commandReceiver);
        wakeLock.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // While a client is bound, no idle alarm is kept.
        cancelShutdown();
        bound = true;
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        cancelShutdown();
        bound = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(LOG_TAG, "Got new intent " + intent + ", startId = " + startId);
        // The id is kept for stopSelf(startId), which Android ignores if a newer start command has
        // arrived since.
        this.startId = startId;
        if (intent != null) {
            // The idle alarm clears the flag because it has already fired, then lets stopIfIdle
            // decide whether to stop.
            if (ACTION_SHUTDOWN.equals(intent.getAction())) {
                shutdownScheduled = false;
                stopIfIdle();
                return START_NOT_STICKY;
            }
            handleCommand(intent);
        }
        // Every other start, including a null intent, re-arms the five-minute idle alarm.
        scheduleShutdown();
        return START_NOT_STICKY; // Don't restart automatically when killed
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        //If nothing is playing, schedule playback shutdown if necessary
        if (!playing && !pausedByUser) {
            // With nothing to play and no queued skip (message 1), the service stops at once;
            // otherwise the idle alarm decides later.
            if (playlist.isEmpty() && !handler.hasMessages(1)) {
                stopSelf(startId);
                return true;
            }
            scheduleShutdown();
        }
        // Returning true makes Android call onRebind, instead of onBind, for later clients.
        return true;
    }

    /**
     * <p>
     * 如果没有在播放，也没有等待恢复或切换下一曲，则释放通知并结束服务
     */
    public final void stopIfIdle() {
        // pausedByUser is true after a transient focus loss, so the service waits for focus to
        // come back instead of stopping.
        if (!isPlaying() && !pausedByUser && !handler.hasMessages(1)) {
            Logger.debug(LOG_TAG, "Nothing is playing anymore, releasing notification");
            removeNotification();
            audioManager.abandonAudioFocus(audioFocusListener);
            mediaSession.setActive(false);
            // A bound service keeps running without a notification until its clients unbind.
            if (!bound) {
                stopSelf(startId);
            }
        }
    }

    public final void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, "Listener");
        metadataBuilder = new MediaMetadataCompat.Builder();
        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onPause() {
                // Clearing pausedByUser after a user pause keeps a later focus gain from
                // restarting playback.
                pausePlayback();
                pausedByUser = false;
            }

            @Override
            public void onStop() {
                pausePlayback();
                pausedByUser = false;
                // Stop pauses, rewinds to 0 and then ends the service if it is idle, the same
                // sequence as the stop command in handleCommand.
                seekTo(0);
                stopIfIdle();
            }

            @Override
            public void onPlay() {
                play();

            }

            @Override
            public void onSeekTo(long pos) {
                seekTo(pos);
            }

            @Override
            public void onSkipToNext() {
                skipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                skipToPrevious(false);
            }

        });
        // These flags let the session receive hardware media buttons and transport controls.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /**
     * @param command The {@link Intent} to handle.
     */
    public final void handleCommand(Intent command) {
        final String action = command.getAction();
        final String what;
        if (AUDIO_SERVICE_COMMAND.equals(action)) {
            // Only the generic command action reads the "command" extra; for the direct actions
            // what stays null and only the action is matched.
            what = command.getStringExtra("command");
        } else {
            what = null;
        }
        Logger.debug(LOG_TAG, "handleCommandIntent: action = " + action + ", command = " + what);
        // Checks run in order: next, previous, repeat, shuffle, then the pause, play and stop
        // group, so an intent matching several runs only the first. ACTION_PREVIOUS_FORCE counts
        // as previous and also sets force.
        final boolean isNext = "next".equals(what) || ACTION_NEXT.equals(action);
        final boolean isPrevious = "previous".equals(what) || ACTION_PREVIOUS.equals(action) ||
                ACTION_PREVIOUS_FORCE.equals(action);
        final boolean isToggleRepeat = ACTION_REPEAT.equals(action);
        final boolean isToggleShuffle = ACTION_SHUFFLE.equals(action);
        if (isNext) {
            skipToNext();
        } else if (isPrevious) {
            final boolean forcePrevious = ACTION_PREVIOUS_FORCE.equals(action);
            skipToPrevious(forcePrevious);
        } else if (isToggleRepeat) {
            // Repeat is accepted but not handled
        } else if (isToggleShuffle) {
            // Shuffle is accepted but not handled
        } else {
            // Toggle picks pause or play from the playing flag, not from the player's state.
            if ("togglepause".equals(what) || ACTION_TOGGLE_PAUSE.equals(action)) {
                if (isPlaying()) {
                    pausePlayback();
                    pausedByUser = false;
                } else {
                    play();
                }
            } else if ("pause".equals(what) || ACTION_PAUSE.equals(action)) {
                pausePlayback();
                pausedByUser = false;
            } else if ("play".equals(what)) {
                play();
            } else if ("stop".equals(what) || ACTION_STOP.equals(action)) {
                // Same pause, rewind and stop-if-idle sequence as the media session onStop
                // callback.
                pausePlayback();
                pausedByUser = false;
                seekTo(0);
                stopIfIdle();
            }
        }
    }

    public class LocalBinder extends Binder {

        /**
         * @return The current service instance.
         */
        public AudioService getService() {
            // Bound clients call the service's methods directly through this, on their own thread.
            return AudioService.this;
        }
    }

    /**
     * A {@link Handler} that handles playback messages and fades
     * the volume when pausing or starting the playback.
     */
    public static final class ServiceHandler extends Handler {

        /**
         * Weak reference to the {@link AudioService} calling this
         */
        public final WeakReference<AudioService> serviceRef;

        /**
         * Used to store the current value of the volume
         * while fading up or down.
         */
        public float volume = 1.0f;

        /**
         * Constructor of <code>ServiceHandler</code>
         *
         * @param service The {@link AudioService} to use as a
         *                {@link WeakReference}.
         * @param looper  The {@link Looper} to use.
         */
        public ServiceHandler(final AudioService service, final Looper looper) {
            super(looper);
            // A weak reference keeps queued messages from holding a destroyed service; messages
            // that arrive after it is gone are ignored.
            serviceRef = new WeakReference<AudioService>(service);
        }

        @Override
        public void handleMessage(@NonNull final Message msg) {
            final AudioService service = serviceRef.get();
            if (service == null) {
                return;
            }
            // Messages lock the service instance, so they do not overlap with any other code that
            // synchronizes on it.
            synchronized (service) {
                switch (msg.what) {
                    case 5:
                        final int focusChange = msg.arg1;
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                // Only a service paused by a transient loss resumes. Volume starts
                                // at 0 and play fades it up in 0.01 steps, about 100 steps or
                                // roughly one second. Any other gain just undoes ducking.
                                if (!service.isPlaying() && service.pausedByUser) {
                                    service.pausedByUser = false;
                                    volume = 0f;
                                    service.player.setVolume(volume);
                                    service.play();
                                } else {
                                    removeMessages(MESSAGE_VOLUME_FADE_DOWN);
                                    sendEmptyMessage(MESSAGE_VOLUME_FADE_UP);
                                }
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            case AudioManager.AUDIOFOCUS_LOSS:
                                // pausedByUser is set only if something was playing: true for a
                                // transient loss, false for a permanent one. When nothing was
                                // playing, the flag is left as it was.
                                if (service.isPlaying()) {
                                    service.pausedByUser = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                                }
                                service.pausePlayback();
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                // Ducking lowers the volume to the floor but keeps playing.
                                removeMessages(MESSAGE_VOLUME_FADE_UP);
                                sendEmptyMessage(MESSAGE_VOLUME_FADE_DOWN);
                                break;
                            default:
                                break;
                        }
                        break;
                    case MESSAGE_VOLUME_FADE_DOWN:
                        // Example: from 1.0 the volume drops 0.05 about every 10 ms, about 16
                        // steps or roughly 160 ms, and is clamped at 0.2 when a step would reach
                        // or pass it.
                        volume -= 0.05f;
                        if (volume > MINIMUM_VOLUME) {
                            sendEmptyMessageDelayed(MESSAGE_VOLUME_FADE_DOWN, VOLUME_CHANGE_DELAY);
                        } else {
                            volume = MINIMUM_VOLUME;
                        }
                        service.player.setVolume(volume);
                        break;
                    case MESSAGE_VOLUME_FADE_UP:
                        // Example: from 0.2 it takes about 80 steps of 0.01, roughly 800 ms, to
                        // reach 1.0, where it is clamped.
                        volume += VOLUME_ADJUST_SIZE;
                        if (volume < 1.0f) {
                            sendEmptyMessageDelayed(MESSAGE_VOLUME_FADE_UP, VOLUME_CHANGE_DELAY);
                        } else {
                            volume = 1.0f;
                        }
                        service.player.setVolume(volume);
                        break;
                    //执行下一曲
                    case 1:
                        // The skip queued at the end of the list; it also keeps stopIfIdle and
                        // onUnbind from stopping while it is still pending.
                        service.skipToNext();
                        break;
                    case 2:
                        // Refreshes meta, play state and the notification after a track change
                        // reported by the player listener.
                        service.notifyChange(META_CHANGED);
                        service.notifyChange(PLAY_STATE_CHANGED);
                        service.updateForeground();
                        break;
                    // Releases the end-of-list wake lock after the queued skip has run.
                    case 3:
                        // 释放唤醒锁
                        service.wakeLock.release();
                        break;
                    case 4:
                        // The error is reported only if the service still counts as playing two
                        // seconds after the failure.
                        if (service.isPlaying()) {
                            final ErrorInfo info = (ErrorInfo) msg.obj;
                            service.broadcastTrackError(info.title);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
