package app.ui.event;

/**
 * Base of the events the report detail screen sends to RecordingsViewModel.onEvent.
 */
public abstract class ServiceLocator {
}
