package app.history.ui;

/** One row of the history statistics: HistoryHeader or a Statistic. */
public abstract class HistoryListItem {
}
