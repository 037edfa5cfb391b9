/*
 * Navigation direction for one fixed action that carries a report id. getArguments packs the id
 * under "reportId", and two directions are equal when they are the same class with the same id.
 */
package app.ui.event;

import android.os.Bundle;

import com.briletix.sleepcenter.R;

import androidx.navigation.NavDirections;

public final class ReportDetailToNotesAction implements NavDirections {
    public final long reportId;

    public ReportDetailToNotesAction(long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportDetailFragment_to_notesFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle args = new Bundle();
        // A new Bundle is built on each call, so changing a returned one does not affect later
        // calls.
        args.putLong("reportId", this.reportId);
        return args;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ReportDetailToNotesAction.class != object.getClass()) {
            return false;
        }
        ReportDetailToNotesAction that = (ReportDetailToNotesAction) object;
        return this.reportId == that.reportId;
    }

    @Override
    public final int hashCode() {
        long j = this.reportId;
        // Same fold as Long.hashCode, XORing the high and low 32 bits: reportId 5 gives 5, and
        // 4294967296 (2^32) gives 1.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "ActionReportDetailFragmentToNotesFragment(reportId=" + this.reportId + ")";
    }
}
