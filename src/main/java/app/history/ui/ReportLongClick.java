package app.history.ui;

import app.sleep.entity.Report;

import com.google.android.gms.internal.measurement.j1_2;

/**
 * Enters delete mode in ReportsViewModel. Equality follows the report. A null report makes
 * hashCode throw.
 */
public final class ReportLongClick extends j1_2 {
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
            return z5.h.a(this.report, that.report);
        }
    }

    public final int hashCode() {
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportLongClicked(report=" + this.report + ")";
    }
}
