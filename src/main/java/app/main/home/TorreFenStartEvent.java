package app.main.home;

/**
 * Starts sleepy sounds for the loyalty benefit.
 */
public final class TorreFenStartEvent extends MainAction {
    public static final TorreFenStartEvent INSTANCE = new TorreFenStartEvent();

    private TorreFenStartEvent() {
    }
}
