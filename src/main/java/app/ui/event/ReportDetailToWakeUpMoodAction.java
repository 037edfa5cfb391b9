/*
 * Navigation direction for one fixed action that carries a report id. getArguments packs the id
 * under "reportId", and equality needs the exact same class and id.
 */
package app.ui.event;

import android.os.Bundle;

import com.briletix.sleepcenter.R;

import androidx.navigation.NavDirections;

public final class ReportDetailToWakeUpMoodAction implements NavDirections {
    public final long reportId;

    public ReportDetailToWakeUpMoodAction(long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportDetailFragment_to_wakeUpMoodFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle on every call, so callers may change it without affecting later calls.
        Bundle args = new Bundle();
        args.putLong("reportId", this.reportId);
        return args;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ReportDetailToWakeUpMoodAction.class != object.getClass()) {
            return false;
        }
        ReportDetailToWakeUpMoodAction that = (ReportDetailToWakeUpMoodAction) object;
        return this.reportId == that.reportId;
    }

    @Override
    public final int hashCode() {
        long j = this.reportId;
        // Same fold as Long.hashCode: reportId 7 gives 7, and 2^32 gives 1, because the high word
        // is XORed into the low one.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "ActionReportDetailFragmentToWakeUpMoodFragment(reportId=" + this.reportId + ")";
    }
}
