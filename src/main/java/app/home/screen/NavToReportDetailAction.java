/*
 * Navigation request from Home to the report detail screen, carrying reportId and whether the
 * screen was opened from a report notification.
 */
package app.home.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.briletix.sleepcenter.R;

public final class NavToReportDetailAction implements NavDirections {
    public final long reportId;

    /**
     * Takes the flag first and the id second, the reverse of the bundle order.
     */
    public NavToReportDetailAction(boolean z, long j) {
        this.reportId = j;
        this.openedFromReportNotification = z;
    }

    public final int getActionId() {
        return R.id.action_nav_home_to_report_detail_fragment;
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both values go into the bundle under keys equal to their field names.
        bundle.putLong("reportId", this.reportId);
        bundle.putBoolean("openedFromReportNotification", this.openedFromReportNotification);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavToReportDetailAction)) {
            return false;
        }
        NavToReportDetailAction navToReportDetailAction = (NavToReportDetailAction) obj;
        if (this.reportId != navToReportDetailAction.reportId || this.openedFromReportNotification != navToReportDetailAction.openedFromReportNotification) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.reportId;
        // The long fold of reportId is multiplied by 31, then 1231 is added for true or 1237 for
        // false. Two requests differing only in the flag therefore hash differently.
        return (((int) (j ^ (j >>> 32))) * 31) + (this.openedFromReportNotification ? 1231 : 1237);
    }

    public final String toString() {
        return "ActionNavHomeToReportDetailFragment(reportId=" + this.reportId + ", openedFromReportNotification=" + this.openedFromReportNotification + ")";
    }

    /**
     * Declared after the methods, yet, being final, it is set once in the constructor like
     * reportId.
     */
    public final boolean openedFromReportNotification;
}
