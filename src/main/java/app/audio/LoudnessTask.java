/*
 * Periodic TimerTask for a RecordingController's playback. On each run, if the controller's
 * delegate MediaPlayer exists, it switches the LoudnessEnhancer on and reports the time left to
 * the PlaybackCallback held in extra. It does nothing while delegate is null.
 */
package app.audio;

import app.dao.RecordingController;

import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;

import androidx.lifecycle.ViewModel;

import java.util.TimerTask;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.DurationUtils;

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
            // The enhancer is re-enabled on every tick while the player exists, not just once.
            this.enhancer.setEnabled(true);
            ViewModel listener = (ViewModel) owner.extra;
            if (listener != null) {
                // Reports the controller's duration minus the player's current position, converted
                // from milliseconds, i.e. the time left: a 60 s track at 15000 ms gives 45 s.
                long durationMs = owner.getDurationMs();
                ((PlaybackCallback) listener).onPosition(DurationUtils.minus(durationMs, DurationKt.toDuration(mp.getCurrentPosition(), DurationUnit.MILLISECONDS)));
            }
        }

    }
}
