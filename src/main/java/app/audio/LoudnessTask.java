package app.audio;

import app.dao.RecordingController;

import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;

import androidx.lifecycle.Z_2;

import com.google.android.gms.internal.measurement.j1_2;

import java.util.TimerTask;

/**
 * Timer task. While the controller holds a MediaPlayer, it enables the enhancer and passes the
 * listener a value computed from the total duration and the current playback position.
 */
@SuppressWarnings("Convert2Lambda")
public final class LoudnessTask extends TimerTask {
    public final RecordingController owner;
    public final LoudnessEnhancer enhancer;

    public LoudnessTask(RecordingController owner, LoudnessEnhancer enhancer) {
        this.owner = owner;
        this.enhancer = enhancer;
    }

    @Override
    public final void run() {
        RecordingController owner = this.owner;
        MediaPlayer mp = (MediaPlayer) owner.delegate;
        if (mp != null) {
            this.enhancer.setEnabled(true);
            Z_2 listener = (Z_2) owner.extra;
            if (listener != null) {
                long durationMs = owner.getDurationMs();
                ((PlaybackCallback) listener).onPosition(I5.a_2.j(durationMs, j1_2.X(mp.getCurrentPosition(), I5.c_2.MILLISECONDS)));
            }
        }

    }
}
