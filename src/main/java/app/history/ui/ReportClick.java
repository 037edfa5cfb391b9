/*
 * Event carrying a tapped report; in delete mode the view model toggles its selection, otherwise
 * it launches a coroutine with this event.
 */
package app.history.ui;

import app.sleep.entity.Report;

import history.HistoryEvent;

public final class ReportClick extends HistoryEvent {
    public final Report report;

    public ReportClick(Report report) {
        this.report = report;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportClick)) {
            return false;
        } else {
            ReportClick that = (ReportClick) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.report, that.report);
        }
    }

    public final int hashCode() {
        // Throws NullPointerException for a null report, because the constructor does not check
        // it.
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportClicked(report=" + this.report + ")";
    }
}
