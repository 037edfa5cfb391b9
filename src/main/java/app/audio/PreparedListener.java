/*
 * Reacts when one of a SoundPlayer's MediaPlayers finishes asynchronous preparation, with kind set
 * by the code that created it. Kinds 0 and 1 come from the first player of a loop and just start
 * the current player. Other kinds belong to a freshly prepared next player. It is rewound and
 * chained behind the current player with setNextMediaPlayer for a gapless hand-over. The current
 * player then gets the completion listener that rebuilds the next player from the same source: uri
 * for kind 2, asset path otherwise.
 */
package app.audio;

import android.media.MediaPlayer;

@SuppressWarnings("Convert2Lambda")
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final SoundPlayer player;

    public PreparedListener(SoundPlayer soundPlayer, int kind) {
        this.kind = kind;
        this.player = soundPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                SoundPlayer soundPlayer = this.player;
                // The started player is the SoundPlayer's current one, not the mediaPlayer
                // argument passed in.
                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.start();
                }
                break;
            }
            case 1: {
                SoundPlayer soundPlayer = this.player;
                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.start();
                }
                break;
            }
            case 2: {
                SoundPlayer soundPlayer = this.player;
                if (soundPlayer.nextPlayer != null) {
                    MediaPlayer nextPlayer = soundPlayer.nextPlayer;
                    // Rewinds the prepared next player so the chained hand-over begins at position
                    // zero.
                    nextPlayer.seekTo(0);
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    // Chaining lets the platform start nextPlayer as soon as currentPlayer
                    // completes, without a gap.
                    currentPlayer.setNextMediaPlayer(soundPlayer.nextPlayer);
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    // loopListener (kind 1) rebuilds the next player from the uri when the current
                    // one ends, keeping the chain going.
                    currentPlayer.setOnCompletionListener(soundPlayer.loopListener);
                }
                break;
            }
            // Reached by kind 3 from prepareNextFromAsset; advanceListener (kind 0) rebuilds the
            // next player from the asset path.
            default: {
                SoundPlayer soundPlayer = this.player;
                if (soundPlayer.nextPlayer != null) {
                    MediaPlayer nextPlayer = soundPlayer.nextPlayer;
                    nextPlayer.seekTo(0);
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.setNextMediaPlayer(soundPlayer.nextPlayer);
                }

                if (soundPlayer.currentPlayer != null) {
                    MediaPlayer currentPlayer = soundPlayer.currentPlayer;
                    currentPlayer.setOnCompletionListener(soundPlayer.advanceListener);
                }
            }
        }
    }
}
