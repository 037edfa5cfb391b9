package app.home.screen;

/**
 * The cards the home screen can show. Lists of them are stored by constant name under
 * homeScreenCardIds, so renaming a constant leaves stored lists unreadable.
 */
public enum HomeCardId {
    LAST_REPORT,
    FACTORS,
    TIME_TO_SLEEP
}
