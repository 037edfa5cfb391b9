/*
 * Event asking the activity to show the keep-or-delete dialog for a report, with value equality
 * over both fields. In MainEventCollector, appWasUpdated adds an extra line to the dialog message.
 */
package app.main.home;

import kotlin.jvm.internal.Intrinsics;

import app.sleep.entity.Report;

public final class ShowKeepReportDialog extends UiEvent {

    public final Report report;
    public final boolean appWasUpdated;

    public ShowKeepReportDialog(Report report, boolean appWasUpdated) {
        this.report = report;
        this.appWasUpdated = appWasUpdated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowKeepReportDialog)) {
            return false;
        }
        ShowKeepReportDialog showKeepReportDialog = (ShowKeepReportDialog)obj;
        if (!Intrinsics.areEqual(this.report, showKeepReportDialog.report)) {
            return false;
        }
        boolean z = this.appWasUpdated;
        boolean b = true;
        if (z != showKeepReportDialog.appWasUpdated) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode. For a report hash of 10 with appWasUpdated true
        // this gives 10 * 31 + 1231 = 1541. A null report throws here.
        int n = (this.report.hashCode() * 31) + (this.appWasUpdated ? 1231 : 1237);
        return n;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShowKeepReportDialog(report=");
        sb.append(this.report);
        sb.append(", appWasUpdated=");
        sb.append(this.appWasUpdated);
        sb.append(")");
        return sb.toString();
    }
}
