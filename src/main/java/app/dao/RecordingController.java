package app.dao;

import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;

import java.io.IOException;
import java.util.Timer;

import app.audio.LoudnessTask;
import app.audio.PlaybackCallback;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * The recording player: the MediaPlayer of the recording being played, the timer that reports its
 * position while it plays, and the PlaybackCallback view model that is told about playback.
 */
public final class RecordingController {
    /** The position-update Timer, while playing. */
    public Object state;
    /** The PlaybackCallback view model. */
    public Object extra;
    /** The MediaPlayer of the recording being played. */
    public Object delegate;
    /** The loudness effect on the recording being played. */
    private LoudnessEnhancer enhancer;

    /** Length of the recording being played, as a raw kotlin Duration. */
    public long getDurationMs() {
        MediaPlayer player = (MediaPlayer) this.delegate;
        return DurationKt.toDuration(player == null ? 0 : player.getDuration(), DurationUnit.MILLISECONDS);
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        this.extra = callback;
    }

    public MediaPlayer getMediaPlayer() {
        return (MediaPlayer) this.delegate;
    }

    public boolean isPlaying() {
        MediaPlayer player = getMediaPlayer();
        return player != null && player.isPlaying();
    }

    /**
     * Plays the audio file at path with its loudness boosted; a Timer reports the position while it
     * plays, and the callback hears when playback starts and ends.
     */
    /** Same as playUri, as the favorites view model calls it. */
    public void play(String path, Object unused) throws IOException {
        playUri(path, unused);
    }

    public void playUri(String path, Object unused) throws IOException {
        stopPlayback(false);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        LoudnessEnhancer enhancer = new LoudnessEnhancer(player.getAudioSessionId());
        enhancer.setTargetGain(1000);
        this.enhancer = enhancer;
        // As CompletionListener's controller kind: the timer stops and playback is reported inactive.
        player.setOnCompletionListener(mp -> {
            ((Timer) this.state).cancel();
            this.state = null;
            ((PlaybackCallback) this.extra).onActiveChanged(false);
        });
        this.delegate = player;
        player.start();
        Timer timer = new Timer();
        timer.schedule(new LoudnessTask(this, enhancer), 0, 50);
        this.state = timer;
        if (this.extra != null) {
            ((PlaybackCallback) this.extra).onActiveChanged(true);
        }
    }

    /** Stops and releases the player; when notify is set, the callback hears of it without moving on. */
    public void stopPlayback(boolean notify) {
        Timer timer = (Timer) this.state;
        if (timer != null) {
            timer.cancel();
        }
        this.state = null;
        MediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.release();
        }
        this.delegate = null;
        if (this.enhancer != null) {
            this.enhancer.release();
            this.enhancer = null;
        }
        if (notify && this.extra != null) {
            ((PlaybackCallback) this.extra).onActiveChanged(true);
        }
    }
}
