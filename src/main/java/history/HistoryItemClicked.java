package history;

import app.sleep.entity.Report;

/** Opens the report in report detail. */
public final class HistoryItemClicked extends HistoryEvent {
    public final Report item;

    public HistoryItemClicked(Report item) {
        this.item = item;
    }
}
