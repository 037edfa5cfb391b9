package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The names the trash collectors call CollectionsKt.toMutableList and toList by. */
public final class ListUtils {
    public static List toMutableList(Object items) {
        return CollectionsKt.toMutableList((Iterable) items);
    }

    public static List toList(Object items) {
        return CollectionsKt.toList((Iterable) items);
    }
}
