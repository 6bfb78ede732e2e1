/*
 * Plays one audio URL at a time on a single MediaPlayer and reports state to one PlaybackCallback.
 * play() loads a source with prepareAsync, and onPrepared() marks it prepared and starts it if
 * playback is still wanted. start() launches a progress job through AudioPlayerProgress. halted()
 * is shared by pause, stop and completion: it ends that job and reports where playback stopped.
 * The flags prepared and playbackActive, plus the one progressJob, decide whether each call acts
 * on the player or only records intent.
 */
package com.app.base.audio;

import android.content.Context;
import com.blankj.utilcode.util.Utils;
import java.util.HashMap;
import kotlinx.coroutines.Job;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

/**
 * Plays one audio URL at a time on a MediaPlayer and reports to one {@link PlaybackCallback}.
 * Positions and durations reported to the callback are in seconds; {@link #seekTo} takes
 * milliseconds. The app shares one player through {@link #getInstance()}.
 */
public class AudioPlayer implements AbstractPlayer.PlayerEventListener {

    /** How far {@link #previous()} and {@link #next()} step, in milliseconds. */
    private static final long STEP_MS = 15_000L;

    /**
     * Volatile so the double-checked getInstance() sees a fully built player; setInstance() can
     * replace it.
     */
    public static volatile AudioPlayer instance;

    public interface PlaybackCallback {
        void onStart();

        void onPause();

        /** While playing: the position and the duration, in seconds. */
        void onProgress(long position, long duration);

        /** Playback is not running (paused, stopped, ended or moved while paused) at this position. */
        void onPlaybackStopped(long position);

        /** The source is loaded; its duration in seconds. */
        void onPrepared(long duration);

        void onError();
    }

    private Context context;
    private AndroidMediaPlayer player;
    private PlaybackCallback playingListener;
    private String sourceUrl = "";
    private boolean prepared;
    private boolean playbackActive;
    private Job progressJob;

    /**
     * Double-checked locking: the first caller creates the player under the class lock, and later
     * calls return it without locking.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public static AudioPlayer get() {
        return getInstance();
    }

    /**
     * Unlike getInstance(), never creates a player; null until one exists.
     */
    public static AudioPlayer getInstanceOrNull() {
        return instance;
    }

    public static AudioPlayer peekInstance() {
        return instance;
    }

    public static void setInstance(AudioPlayer player) {
        instance = player;
    }

    /**
     * Keeps only the application context, used when play() first builds the MediaPlayer; without
     * attach, play() falls back to Utils.getApp().
     */
    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnPlayingListener(PlaybackCallback listener) {
        playingListener = listener;
    }

    public void setPlayingListener(PlaybackCallback listener) {
        setOnPlayingListener(listener);
    }

    public PlaybackCallback getPlayingListener() {
        return playingListener;
    }

    public AndroidMediaPlayer getPlayer() {
        return player;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isPlaybackActive() {
        return playbackActive;
    }

    /** Whether a source is loaded. */
    public boolean isInit() {
        return prepared;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Duration of the loaded source in seconds, 0 when none is loaded. */
    public long getDuration() {
        // The player reports milliseconds, so 185000 becomes 185.
        return player != null && prepared ? player.getDuration() / 1000 : 0L;
    }

    /** Plays [url]; the same URL that is paused resumes where it stopped. */
    public void play(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Only a loaded source resumes; the same URL still loading is reset and loaded again.
        if (url.equals(sourceUrl) && prepared) {
            start();
            return;
        }
        // The first play builds the player and routes its events to this class; later plays cancel
        // progress and reset before the new source.
        if (player == null) {
            player = new AndroidMediaPlayer(context != null ? context : Utils.getApp());
            player.initPlayer();
            player.setPlayerEventListener(this);
        } else {
            stopProgress();
            player.reset();
        }
        sourceUrl = url;
        prepared = false;
        // Set before loading so onPrepared() starts playback; a pause() while loading clears it,
        // and the source then loads paused.
        playbackActive = true;
        player.setDataSource(url, new HashMap<>());
        player.prepareAsync();
    }

    private void start() {
        player.start();
        playbackActive = true;
        if (playingListener != null) {
            playingListener.onStart();
        }
        // Cancels any running job first so only one progress loop runs.
        stopProgress();
        progressJob = AudioPlayerProgress.startProgress(this);
    }

    public void pause() {
        // Before the source is loaded there is nothing to pause, so only the wish to play is
        // dropped.
        if (player == null || !prepared) {
            playbackActive = false;
            return;
        }
        player.pause();
        halted();
    }

    public void stop() {
        if (player == null) {
            return;
        }
        if (prepared) {
            player.pause();
            player.seekTo(0);
        }
        halted();
    }

    public void seekTo(long positionMs) {
        if (player == null || !prepared) {
            return;
        }
        player.seekTo(positionMs);
        // Stopped playback has no progress loop, so the new position (ms to s, 42000 to 42) is
        // reported here.
        if (!playbackActive && playingListener != null) {
            playingListener.onPlaybackStopped(positionMs / 1000);
        }
    }

    public void previous() {
        if (player != null && prepared) {
            // Clamped at 0: at 10000 ms it seeks to 0, not -5000.
            seekTo(Math.max(0L, player.getCurrentPosition() - STEP_MS));
        }
    }

    public void next() {
        if (player != null && prepared) {
            // Clamped at the duration: at 170000 of 180000 ms it seeks to 180000.
            seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + STEP_MS));
        }
    }

    /**
     * The listener is kept, and the next play() builds a new MediaPlayer.
     */
    public void release() {
        stopProgress();
        if (player != null) {
            player.release();
            player = null;
        }
        sourceUrl = "";
        prepared = false;
        playbackActive = false;
    }

    private void halted() {
        playbackActive = false;
        stopProgress();
        if (playingListener != null) {
            playingListener.onPause();
            playingListener.onPlaybackStopped(player.getCurrentPosition() / 1000);
        }
    }

    private void stopProgress() {
        if (progressJob != null) {
            progressJob.cancel(null);
            progressJob = null;
        }
    }

    @Override
    public void onPrepared() {
        prepared = true;
        if (playingListener != null) {
            playingListener.onPrepared(player.getDuration() / 1000);
        }
        if (playbackActive) {
            start();
        }
    }

    @Override
    public void onCompletion() {
        halted();
    }

    @Override
    public void onError() {
        // Clearing prepared makes a later play() of the same URL reload it instead of resuming a
        // failed source.
        playbackActive = false;
        prepared = false;
        stopProgress();
        if (playingListener != null) {
            playingListener.onError();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }
}
