/*
 * Callback for changes in playback activity and for periodic position updates, reported as time
 * remaining.
 */
package app.audio;

public interface PlaybackCallback {
    void onActiveChanged(boolean active);

    void onPosition(long position);
}
