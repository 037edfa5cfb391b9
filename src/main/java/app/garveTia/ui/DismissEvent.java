package app.garveTia.ui;

/**
 * Shows the playback-error alert (the favorites view model sends it as PlaybackError).
 */
public final class DismissEvent extends NavigationEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    @Override
    public final String toString() {
        return "DismissEvent";
    }
}
