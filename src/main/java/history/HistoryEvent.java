package history;

import app.history.ui.ActionModeCanceled;

/**
 * The history screen's events: what the screen sends to ReportsViewModel (the On...Clicked
 * events) and what the view model sends back to EffectHandler.
 */
public abstract class HistoryEvent {
    public static final HistoryEvent ACTION_MODE_CANCELED = ActionModeCanceled.INSTANCE;
}
