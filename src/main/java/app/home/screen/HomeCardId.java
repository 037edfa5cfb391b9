package app.home.screen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The cards the home screen can show. Lists of them are stored by constant name under
 * homeScreenCardIds, so renaming a constant leaves stored lists unreadable.
 */
public enum HomeCardId {
    LAST_REPORT,
    FACTORS,
    TIME_TO_SLEEP;

    /** All cards in declaration order (Kotlin's entries, for Java callers). */
    public static final EnumEntries<HomeCardId> entries = EnumEntriesKt.enumEntries(values());
}
