package app.trash;

import trash.TrashEvent;

/** Selects every item in the trash. */
public final class RemoveItemEvent extends TrashEvent {
    public static final RemoveItemEvent INSTANCE = new RemoveItemEvent();
}
