package app.history.ui;

import app.sleep.entity.Report;

import com.google.android.gms.internal.measurement.j1_2;

public final class ReportStatisticClick extends j1_2 {
    public final Report report;

    public ReportStatisticClick(Report report) {
        super();
        // A null report is rejected here, so hashCode can always call report.hashCode().
        z5.h.e(report, "report");
        this.report = report;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportStatisticClick)) {
            return false;
        } else {
            ReportStatisticClick that = (ReportStatisticClick) other;
            return z5.h.a(this.report, that.report);
        }
    }

    public final int hashCode() {
        return this.report.hashCode();
    }

    public final String toString() {
        return "OnReportStatisticClicked(report=" + this.report + ")";
    }
}
