package app.trash;

import trash.TrashEvent;

/** Asks to delete everything in the trash. */
public final class RefreshEvent extends TrashEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
