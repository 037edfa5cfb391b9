package app.main.home;

/**
 * Permission button of the welcome popup.
 */
public final class RecordingOptionsClicked extends MainAction {
    public static final RecordingOptionsClicked INSTANCE = new RecordingOptionsClicked();

    private RecordingOptionsClicked() {
    }
}
