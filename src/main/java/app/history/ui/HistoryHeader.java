package app.history.ui;

/** The first row of the history statistics. */
public final class HistoryHeader extends HistoryListItem {
    public static final HistoryHeader INSTANCE = new HistoryHeader();
}
