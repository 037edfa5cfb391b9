package app.main.home;

/**
 * A message from the remote configuration, as a string resource id.
 */
public final class ShowMessage extends UiEvent {
    public final int messageRes;

    public ShowMessage(int messageRes) {
        this.messageRes = messageRes;
    }
}
