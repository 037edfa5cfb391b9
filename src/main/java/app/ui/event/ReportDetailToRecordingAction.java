package app.ui.event;

import android.os.Bundle;

import com.briletix.sleepcenter.R;

import androidx.navigation.NavDirections;

/**
 * Navigation from the report detail screen to the factors of the report, carrying its id under the
 * "reportId" key.
 */
public final class ReportDetailToRecordingAction implements NavDirections {
    public final long reportId;

    public ReportDetailToRecordingAction(long reportId) {
        this.reportId = reportId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportDetailFragment_to_factorsSelectionFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle args = new Bundle();
        args.putLong("reportId", this.reportId);
        return args;
    }
}
