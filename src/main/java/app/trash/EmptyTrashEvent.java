package app.trash;

import trash.TrashEvent;

/** Deletes everything in the trash for good. */
public final class EmptyTrashEvent extends TrashEvent {
    public static final EmptyTrashEvent INSTANCE = new EmptyTrashEvent();
}
