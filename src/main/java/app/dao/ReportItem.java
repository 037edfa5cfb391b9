package app.dao;

import app.sleep.entity.Report;

/**
 * A report with the number of recordings that point to it.
 */
public class ReportItem {
    public final Report report;
    public final int numRecordings;

    public ReportItem(Report report, int numRecordings) {
        this.report = report;
        this.numRecordings = numRecordings;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportItem)) {
            return false;
        }
        ReportItem item = (ReportItem) other;
        return numRecordings == item.numRecordings && report.equals(item.report);
    }

    public int hashCode() {
        return report.hashCode() * 31 + numRecordings;
    }
}
