package app.main.home;

/**
 * An app update was offered for this version code; it is stored so it is offered only once.
 */
public final class StoreSessionEvent extends MainAction {
    public final int sessionId;

    public StoreSessionEvent(int sessionId) {
        this.sessionId = sessionId;
    }
}
