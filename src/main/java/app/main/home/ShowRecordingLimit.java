package app.main.home;

/**
 * Asks for the recording permissions (welcome popup permission button).
 */
public final class ShowRecordingLimit extends UiEvent {
    public static final ShowRecordingLimit INSTANCE = new ShowRecordingLimit();

    private ShowRecordingLimit() {
    }
}
