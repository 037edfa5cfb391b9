package app.main.home;

/**
 * Opens the sleep recording settings.
 */
public final class NavigateToRecordings extends UiEvent {
    public static final NavigateToRecordings INSTANCE = new NavigateToRecordings();

    private NavigateToRecordings() {
    }
}
