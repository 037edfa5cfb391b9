package trash;

import app.trash.ClearSelection;

/**
 * The recently deleted screen's events: what the screen sends to TrashViewModel.handleEvent and
 * what the view model sends back to EffectHandler.
 */
public abstract class TrashEvent {
    public static final TrashEvent ACTION_MODE_CANCELED = ClearSelection.INSTANCE;
}
