package app.ui.event;

/**
 * Base of the one-shot effects RecordingsViewModel sends to the report detail screen.
 */
public abstract class NavigationEvent {
}
