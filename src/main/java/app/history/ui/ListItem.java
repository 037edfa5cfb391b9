package app.history.ui;

/** One row of a month in the history list: a HeaderItem or a ReportItem. */
public abstract class ListItem {
}
