package app.ui;

/** Base of the reminder screen's events, as ReminderViewModel.handleEvent takes them. */
public abstract class StringUtil {
}
