package app.dao;

import android.media.MediaPlayer;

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

    /** Length of the recording being played, as a raw kotlin Duration. */
    public long getDurationMs() {
        MediaPlayer player = (MediaPlayer) this.delegate;
        return DurationKt.toDuration(player == null ? 0 : player.getDuration(), DurationUnit.MILLISECONDS);
    }
}
