/*
 * Handles MediaPlayer completion for two kinds of owner, chosen by kind. Kinds 0 and 1 advance a
 * SoundPlayer's gapless loop. The finished current player is torn down, the already chained next
 * player is promoted to current, and a fresh next player is prepared from the asset path (kind 0)
 * or the uri (kind 1). Any other kind ends playback for a RecordingController: it cancels the
 * Timer kept in its state and tells its PlaybackCallback that playback is no longer active.
 */
package app.audio;

import app.dao.RecordingController;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import java.util.Timer;

@SuppressWarnings("Convert2Lambda")
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Selects the branch in onCompletion; owner must be a SoundPlayer for 0 and 1 and a
     * RecordingController for anything else, or the cast fails.
     */
    public final int kind;
    public final Object owner;

    public CompletionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0:
                SoundPlayer soundPlayer = (SoundPlayer) this.owner;
                if (soundPlayer.currentPlayer != null) {
                    final MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.reset();
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.release();
                }

                // The next player was chained with setNextMediaPlayer, so the platform has already
                // started it; it becomes current and a new next player is prepared behind it.
                soundPlayer.currentPlayer = soundPlayer.nextPlayer;
                soundPlayer.prepareNextFromAsset();
                mp.release();
                break;
            case 1:
                soundPlayer = (SoundPlayer) this.owner;
                if (soundPlayer.currentPlayer != null) {
                    final MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.reset();
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.release();
                }

                soundPlayer.currentPlayer = soundPlayer.nextPlayer;
                soundPlayer.prepareNextFromUri();
                mp.release();
                break;
            default:
                RecordingController controller = (RecordingController) this.owner;
                // Cancelling the Timer kept in state and clearing the field stops any further
                // scheduled ticks for this controller.
                Timer updateTask = (Timer) controller.state;
                if (updateTask != null) {
                    updateTask.cancel();
                }
                controller.state = null;

                // extra, when set, is a ViewModel that also implements PlaybackCallback; it is
                // told playback went inactive.
                ViewModel callback = (ViewModel) controller.extra;
                if (callback != null) {
                    ((PlaybackCallback) callback).onActiveChanged(false);
                }
                break;
        }
    }
}
