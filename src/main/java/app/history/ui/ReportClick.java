package app.history.ui;

import app.sleep.entity.Report;

import com.google.android.gms.internal.measurement.j1_2;

/**
 * Equality follows the report. The constructor accepts null, and hashCode then throws.
 */
public final class ReportClick extends j1_2 {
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
            return z5.h.a(this.report, that.report);
        }
    }

    public final int hashCode() {
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportClicked(report=" + this.report + ")";
    }
}
