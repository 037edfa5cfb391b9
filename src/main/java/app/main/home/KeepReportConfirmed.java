package app.main.home;

import app.sleep.entity.Report;

/**
 * The user keeps the unfinished report.
 */
public final class KeepReportConfirmed extends MainAction {
    public final Report report;

    public KeepReportConfirmed(Report report) {
        this.report = report;
    }
}
