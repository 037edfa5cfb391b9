package history;

/** Asks the user to confirm moving the selected reports to the trash. */
public final class ShowDeleteConfirmation extends HistoryEvent {
    public static final ShowDeleteConfirmation INSTANCE = new ShowDeleteConfirmation();
}
