package app.main.home;

/**
 * Base of the one-shot UI events MainViewModel sends through eventChannel to MainEventCollector.
 */
public abstract class UiEvent {
}
