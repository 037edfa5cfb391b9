/*
 * Event carrying a report; the view model passes the event to a coroutine it launches. The
 * constructor rejects a null report with an exception, so hashCode always has a report to hash.
 */
package app.history.ui;

import app.sleep.entity.Report;

import history.HistoryEvent;

public final class ReportStatisticClick extends HistoryEvent {
    public final Report report;

    public ReportStatisticClick(Report report) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "report");
        this.report = report;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportStatisticClick)) {
            return false;
        } else {
            ReportStatisticClick that = (ReportStatisticClick) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.report, that.report);
        }
    }

    public final int hashCode() {
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportStatisticClicked(report=" + this.report + ")";
    }
}
