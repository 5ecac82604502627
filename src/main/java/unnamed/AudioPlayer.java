/*
 * Plays audio from a local file, raw resource, asset or URL through one MediaPlayer, picked by the
 * numeric state field. A caller sets the source and calls prepare(). Once the player is prepared,
 * onPrepared requests audio focus, starts playback, records the duration and restarts the
 * animation controller. Completion, errors and permanent focus loss all lead to stop(), which
 * releases the player and queues message 100 so the handler drops the self-reposting progress
 * runnable. The playing flag, mediaPlayer and hasAudioFocus are shared by the public methods, the
 * player callbacks and the focus listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class AudioPlayer {

    public AudioManager audioManager;

    // 1: file, 2: raw resource, 3: asset, 4: url
    public int state = -1;

    /**
     * Set by prepare() and resume(), cleared by pause() and stop(); it is not read back from the
     * MediaPlayer.
     */
    public boolean playing = false;

    /**
     * Milliseconds from getDuration(), filled in onPrepared and reset to 0 by stop().
     */
    public int duration;

    public int resId;

    public String assetName;

    public String url;

    public File sourceFile;

    public MediaPlayer mediaPlayer = null;

    public Context context;

    public AnimationControl controller;

    /**
     * Delay in milliseconds between progressRunnable runs; it is read on every repost, so a change
     * applies from the next tick.
     */
    public int progressInterval = 500;

    public boolean hasAudioFocus;

    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that
     * constructs the player.
     */
    public final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // 100 is sent by stop() to end the progress updates
            if (msg.what == 100) {
                handler.removeCallbacks(progressRunnable);
            }
            return false;
        }
    });

    /**
     * Reposts itself every progressInterval milliseconds until pause(), onError or message 100
     * removes it.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(progressRunnable, progressInterval);
        }
    };


    public AudioPlayer(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        // Records whether audio was playing when a transient loss paused it, so a later gain
        // resumes only that case.
        private boolean pausedByFocusLoss;

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus changes are ignored if the last request was not granted or after release().
            if (!hasAudioFocus) {
                return;
            }
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pausedByFocusLoss = playing;
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Playback resumes on focus gain only if it was playing when the transient loss paused it.
                if (pausedByFocusLoss) {
                    pausedByFocusLoss = false;
                    resume();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss releases the player; prepare() must run again before anything
                // can play.
                stop();
            }

        }
    };


    /**
     * Stopping releases any player built for the old source; playback of the new URL needs a
     * prepare() call.
     */
    public void setUrl(String url) {
        this.url = url;
        state = 4;
        this.stop();
    }

    public void resume() {
        if (mediaPlayer != null) {
            this.playing = true;
            handler.postDelayed(progressRunnable, progressInterval);
            mediaPlayer.start();
        }
    }

    /**
     * audioManager is null afterwards, so onPrepared would throw if this instance were prepared
     * again.
     */
    public void release() {
        this.stop();
        hasAudioFocus = false;
        audioManager.abandonAudioFocus(focusListener);
        audioManager = null;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (controller != null) {
                controller.pause();
            }
        }

    }

    /**
     * Returns true when a player exists after setup; on IOException stop() nulls it and the result
     * is false. For a URL, prepareAsync returns at once and playback starts later in onPrepared.
     */
    public boolean prepare() {
        if (state == 2) {
            mediaPlayer = MediaPlayer.create(context, resId);
        } else {
            mediaPlayer = new MediaPlayer();
        }

        try {
            switch (state) {

                case 4:
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                    break;
                case 3:
                    AssetFileDescriptor descriptor = context.getAssets().openFd(assetName);
                    mediaPlayer.setDataSource(
                            descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength()
                    );
                    // The player keeps its own reference to the data, so the asset descriptor can
                    // be closed once setDataSource returns.
                    descriptor.close();
                    mediaPlayer.prepare();
                    break;
                case 1:
                    mediaPlayer.setDataSource(sourceFile.getAbsolutePath());
                    mediaPlayer.prepare();
                    break;
            }
            mediaPlayer.setOnCompletionListener(this::onCompletion);
            mediaPlayer.setOnPreparedListener(mp->onPrepared(mp));
            mediaPlayer.setOnErrorListener((mp,what,extra)->onError(mp,what,extra));
            mediaPlayer.setOnBufferingUpdateListener(this::onBufferingUpdate);
            mediaPlayer.setOnSeekCompleteListener(this::onSeekComplete);

        } catch (IOException e) {
            e.printStackTrace();
            stop();
        }
        playing = mediaPlayer != null;
        return playing;
    }

    private void onSeekComplete(MediaPlayer mediaPlayer) {
    }

    private void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    /**
     * Returning false makes MediaPlayer also call the completion listener; its stop() call does
     * nothing further because the player is already null.
     */
    private boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.d("MediaPlayerUtils", "start: setOnErrorListener : " + what);
        if (this.mediaPlayer != null) {
            stop();
        }
        handler.removeCallbacks(progressRunnable);
        return false;
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts even when focus is refused; hasAudioFocus only decides whether the focus
        // listener reacts.
        hasAudioFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        mediaPlayer.start();
        handler.postDelayed(progressRunnable, progressInterval);
        this.duration = this.mediaPlayer.getDuration();

        // Calling stop then start restarts the animation from its beginning for each new playback.
        if (controller != null) {
            controller.stop();
            controller.start();
        }
    }

    public void stop() {
        playing = false;
        duration = 0;
        if (mediaPlayer != null) {
            // Removal goes through the handler so it runs on the handler's thread, after any
            // progress post already queued there.
            Message message = new Message();
            message.what = 100;
            handler.sendMessage(message);
            mediaPlayer.stop();
            // Reset comes before release, and the field is nulled so repeated stop() calls skip
            // this block.
            mediaPlayer.reset();
            if (controller != null) {
                controller.reset();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        stop();
    }

    public boolean hasMediaPlayer() {
        return mediaPlayer != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setController(AnimationControl controller) {
        this.controller = controller;
    }
}
