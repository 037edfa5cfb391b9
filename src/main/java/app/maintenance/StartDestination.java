package app.maintenance;

/**
 * Steps of the app start, in the order StartupFlow goes through them. Collectors match on the
 * ordinal (CHECK_PERMISSIONS = 4, READY = 9), so the order is fixed.
 */
public enum StartDestination {
    INITIALIZED,
    START_APP,
    HISTORY_MIGRATION,
    WELCOME,
    CHECK_PERMISSIONS,
    ANIMATION,
    SETUP_MICROPHONE,
    CHECK_AUTO_SAVE_REPORTS,
    NEWS,
    READY
}
