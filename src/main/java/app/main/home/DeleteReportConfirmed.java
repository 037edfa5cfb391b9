package app.main.home;

import app.sleep.entity.Report;

/**
 * The user deletes the unfinished report.
 */
public final class DeleteReportConfirmed extends MainAction {
    public final Report report;

    public DeleteReportConfirmed(Report report) {
        this.report = report;
    }
}
