package app.main.home;

/**
 * Opens the sleepy sounds screen after the loyalty benefit was taken.
 */
public final class NavigateToSettings extends UiEvent {
    public static final NavigateToSettings INSTANCE = new NavigateToSettings();

    private NavigateToSettings() {
    }
}
