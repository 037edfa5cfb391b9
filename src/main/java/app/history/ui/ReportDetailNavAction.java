/*
 * Describes navigation to a report detail screen, carrying a report id and whether the screen was
 * opened from a report notification. getArguments packs both values into a new Bundle under the
 * keys "reportId" and "openedFromReportNotification". The destination has to read the values back
 * under those exact key names.
 */
package app.history.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ReportDetailNavAction implements NavDirections {
    public final boolean openedFromReportNotification;
    public final long reportId;

    public ReportDetailNavAction(boolean openedFromReportNotification, long reportId) {
        this.reportId = reportId;
        this.openedFromReportNotification = openedFromReportNotification;
    }

    @Override
    public final int getActionId() {
        // Fixed action resource id, which has to match an action in the navigation graph.
        return 2131230789;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("reportId", this.reportId);
        bundle.putBoolean("openedFromReportNotification", this.openedFromReportNotification);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDetailNavAction)) {
            return false;
        }
        ReportDetailNavAction reportDetailNavAction = (ReportDetailNavAction) obj;
        // Two actions are equal only when both the report id and the notification flag match.
        if (this.reportId == reportDetailNavAction.reportId && this.openedFromReportNotification == reportDetailNavAction.openedFromReportNotification) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.reportId;
        // Follows Long.hashCode and Boolean.hashCode (1231 for true, 1237 for false); for example,
        // reportId 5 and true give 5*31+1231 = 1386.
        return ((int) (id ^ (id >>> 32))) * 31 + (this.openedFromReportNotification ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ActionNavHistoryToReportDetailFragment(reportId=" + this.reportId + ", openedFromReportNotification=" + this.openedFromReportNotification + ")";
    }
}
