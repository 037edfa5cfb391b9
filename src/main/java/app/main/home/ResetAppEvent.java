package app.main.home;

/**
 * Hides the welcome popup and continues the start.
 */
public final class ResetAppEvent extends MainAction {
    public static final ResetAppEvent INSTANCE = new ResetAppEvent();

    private ResetAppEvent() {
    }
}
