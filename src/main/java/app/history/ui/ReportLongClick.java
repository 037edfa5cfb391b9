/*
 * Event carrying a long-pressed report; the view model turns delete mode on and toggles this
 * report's selection. Equality and hash follow the report, and a null report makes hashCode throw.
 */
package app.history.ui;

import app.sleep.entity.Report;

import history.HistoryEvent;

public final class ReportLongClick extends HistoryEvent {
    public final Report report;

    public ReportLongClick(Report report) {
        this.report = report;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportLongClick)) {
            return false;
        } else {
            ReportLongClick that = (ReportLongClick) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.report, that.report);
        }
    }

    public final int hashCode() {
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportLongClicked(report=" + this.report + ")";
    }
}
