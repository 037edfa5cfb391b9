package app.main.home;

import app.maintenance.WakeUpMood;
import app.sleep.entity.Report;

/**
 * The wake-up mood chosen in the popup, to be saved in the report.
 */
public final class PersistReportEvent extends MainAction {
    public final Report report;
    public final WakeUpMood wakeUpMood;

    public PersistReportEvent(Report report, WakeUpMood wakeUpMood) {
        this.report = report;
        this.wakeUpMood = wakeUpMood;
    }
}
