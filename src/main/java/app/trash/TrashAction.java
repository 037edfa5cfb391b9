package app.trash;

import trash.TrashEvent;

/** Restores the selected items. */
public final class TrashAction extends TrashEvent {
    public static final TrashAction INSTANCE = new TrashAction();
}
