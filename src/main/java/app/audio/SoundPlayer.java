/*
 * Plays one sound as a gapless loop using two MediaPlayers. playLoopFromAsset or playLoopFromUri
 * builds and prepares the current player, which PreparedListener starts, and immediately prepares
 * a next player from the same source. Once that one is prepared, it is chained behind the current
 * player, and the current player gets a CompletionListener. On each completion, the listener drops
 * the finished player, promotes the next one and prepares a new next player, so the two keep
 * leapfrogging. volume is applied to every new player; setVolume updates both live ones, and stop
 * releases both.
 */
package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.briletix.sleepcenter.App;

import kotlin.Unit;

import timber.log.Timber;

public final class SoundPlayer {
    /**
     * Kept so completion callbacks can rebuild the next player from the same source.
     */
    public App context;
    /**
     * Kind 0 rebuilds from the asset path; loopListener is kind 1 and rebuilds from the uri.
     */
    public final CompletionListener advanceListener;
    public final CompletionListener loopListener;
    public MediaPlayer currentPlayer;
    public MediaPlayer nextPlayer;
    public Uri uri;
    public float volume;
    /**
     * assetPath and uri are each kept from the last play call; each prepareNext method reads only
     * its own one.
     */
    public String assetPath;

    public SoundPlayer() {
        this.volume = 1.0F;
        advanceListener = new CompletionListener(0, this);
        loopListener = new CompletionListener(1, this);
    }

    /**
     * Called at start and after each completion; by then the old nextPlayer has become
     * currentPlayer, so overwriting the field loses nothing.
     */
    public final void prepareNextFromAsset() {
        nextPlayer = new MediaPlayer();
        // Volume is set first so the new player matches any earlier setVolume call.
        nextPlayer.setVolume(volume, volume);

        try {
            // With no context or asset path, the new player stays unprepared and unchained, so the
            // loop stops after the current play-through.
            if(context != null) {
                if (assetPath != null) {
                    AssetFileDescriptor afdNext = context.getAssets().openFd(assetPath);
                    try {
                        if (nextPlayer != null) {
                            nextPlayer.setDataSource(afdNext.getFileDescriptor(), afdNext.getStartOffset(), afdNext.getLength());
                        }
                    } finally {
                        // The descriptor is closed right after setDataSource, whether or not that
                        // call throws.
                        afdNext.close();
                    }

                    if (nextPlayer != null) {
                        // Kind 3 chains this player and attaches advanceListener once it is
                        // prepared.
                        nextPlayer.setOnPreparedListener(new PreparedListener(this, 3));
                    }
                    MediaPlayer next = nextPlayer;
                    // Preparation is asynchronous; chaining happens later in PreparedListener, not
                    // here.
                    next.prepareAsync();
                }
            }
        } catch (Exception error) {
            // Failures are only logged, leaving nextPlayer unprepared and the loop ending after
            // the current player.
            error.printStackTrace();
            Object unit = Unit.INSTANCE;
            Timber.e("ERROR: Failed to create next media player with afd! " + unit);
        }
    }

    public final void prepareNextFromUri() {
        nextPlayer = new MediaPlayer();
        nextPlayer.setVolume(volume, volume);

        try {
            if(context != null) {
                if (uri != null) {
                    if (nextPlayer != null) {
                        nextPlayer.setDataSource((Context) context, (Uri) uri);
                    }

                    if (nextPlayer != null) {
                        // Kind 2 chains this player and attaches loopListener once it is prepared.
                        nextPlayer.setOnPreparedListener(new PreparedListener(this, 2));
                    }

                    MediaPlayer next = nextPlayer;
                    if (next != null) {
                        next.prepareAsync();
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            Object unit = Unit.INSTANCE;
            Timber.e("ERROR: Failed to create next media player with uri! " + unit);
        }

    }

    /**
     * The stored volume also reaches players created later by the prepareNext methods.
     */
    public final void setVolume(float vol) {
        volume = vol;
        if (currentPlayer != null) {
            currentPlayer.setVolume(vol, vol);
        }

        if (nextPlayer != null) {
            nextPlayer.setVolume(vol, vol);
        }

    }

    /**
     * Acts whether the players are playing, paused or still preparing; both players are
     * released and cleared.
     */
    public void stop() {
        if (currentPlayer != null || nextPlayer != null) {
            // MediaPlayer.stop is only called while playing; reset then returns either player to
            // idle from any state before release.
            if (currentPlayer != null && currentPlayer.isPlaying()) {
                currentPlayer.stop();
            }

            if (currentPlayer != null) {
                currentPlayer.reset();
            }

            if (currentPlayer != null) {
                currentPlayer.release();
            }

            currentPlayer = null;
            if (nextPlayer != null) {
                nextPlayer.reset();
            }

            if (nextPlayer != null) {
                nextPlayer.release();
            }

            nextPlayer = null;
        }

    }

    /**
     * Starts a uri loop: the current player starts when prepared (kind 1) while the next player is
     * prepared alongside it.
     */
    public void playLoopFromUri(App context, Uri uri) {
        this.context = context;
        this.uri = uri;

        MediaPlayer sound = new MediaPlayer();
        try {
            sound.setVolume(volume, volume);
            sound.setDataSource(context, uri);
            sound.setOnPreparedListener(new PreparedListener(this, 1));
            sound.prepareAsync();
            // Assigned before the next player is built, so the kind 1 callback finds this player
            // as currentPlayer.
            currentPlayer = sound;
            prepareNextFromUri();
        } catch (Exception error) {
            error.printStackTrace();
            Object unit = Unit.INSTANCE;
            Timber.e("ERROR: Failed to update perfect loop player with uri! uri:" + uri + " " + unit);
            // On failure sound is released only if it never became current; any earlier
            // currentPlayer is left as it was.
            if (sound != currentPlayer) {
                sound.release();
            }
        }
    }

    /**
     * Asset counterpart of playLoopFromUri, using kind 0 for the first player and kind 3 for each
     * next one.
     */
    public void playLoopFromAsset(App context, String assetFilePath) {
        this.context = context;
        this.assetPath = assetFilePath;

        try {
            MediaPlayer sound = new MediaPlayer();
            sound.setVolume(volume, volume);
            AssetFileDescriptor afdNext = context.getAssets().openFd(assetFilePath);
            try {
                sound.setDataSource(afdNext.getFileDescriptor(), afdNext.getStartOffset(), afdNext.getLength());
            } finally {
                afdNext.close();
            }
            sound.setOnPreparedListener(new PreparedListener(this, 0));
            sound.prepareAsync();
            currentPlayer = sound;
            prepareNextFromAsset();
        } catch (Exception error) {
            error.printStackTrace();
            Object unit = Unit.INSTANCE;
            Timber.e("ERROR: Failed to update perfect loop player with afd! " + unit);
        }

    }
}
