package app.main.home;

/**
 * Hides the welcome popup and evaluates the promo flags again.
 */
public final class EvaluateFlagsEvent extends MainAction {
    public static final EvaluateFlagsEvent INSTANCE = new EvaluateFlagsEvent();

    private EvaluateFlagsEvent() {
    }
}
