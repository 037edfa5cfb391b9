package app.recording;

/**
 * Shows the share-error alert on the share screen.
 */
public final class ShareError extends RecordingsAction {
    public static final ShareError INSTANCE = new ShareError();

    @Override
    public final String toString() {
        return "ShareError";
    }
}
