package app.util;

import kotlin.collections.CollectionsKt;

/** The name the trash collectors call CollectionsKt.throwIndexOverflow by. */
public final class ListIndexGuard {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
