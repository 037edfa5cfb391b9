package app.garveTia.ui;

/**
 * Leaves the favorites screen for home.
 */
public final class ClearFlagEvent extends NavigationEvent {
    public static final ClearFlagEvent INSTANCE = new ClearFlagEvent();

    @Override
    public final String toString() {
        return "ClearFlagEvent";
    }
}
