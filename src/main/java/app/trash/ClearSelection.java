package app.trash;

import trash.TrashEvent;

/** Clears the selection (the action mode was closed). */
public final class ClearSelection extends TrashEvent {
    public static final ClearSelection INSTANCE = new ClearSelection();
}
