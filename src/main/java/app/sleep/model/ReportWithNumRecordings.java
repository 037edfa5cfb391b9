package app.sleep.model;

import app.dao.ReportItem;
import app.sleep.entity.Report;

/** The history list's name for a report with its number of recordings (app.dao.ReportItem). */
public final class ReportWithNumRecordings extends ReportItem {

    public ReportWithNumRecordings(Report report, int numRecordings) {
        super(report, numRecordings);
    }
}
