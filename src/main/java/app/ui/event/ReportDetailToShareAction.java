/*
 * Navigation direction for one fixed action that carries an array of recording ids; getArguments
 * packs the array into a new Bundle under "recordingIds".
 */
package app.ui.event;

import android.os.Bundle;

import com.briletix.sleepcenter.R;

import java.util.Arrays;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailToShareAction implements NavDirections {
    public final long[] recordingIds;

    public ReportDetailToShareAction(long[] recordingIds) {
        this.recordingIds = recordingIds;
    }

    @Override
    public final int getActionId() {
        return R.id.action_reportDetailFragment_to_shareRecordingsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle args = new Bundle();
        // This key string is what any reader of these arguments must look up.
        args.putLongArray("recordingIds", this.recordingIds);
        return args;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ReportDetailToShareAction.class != object.getClass()) {
            return false;
        }
        ReportDetailToShareAction that = (ReportDetailToShareAction) object;
        return Intrinsics.areEqual(this.recordingIds, that.recordingIds);
    }

    @Override
    public final int hashCode() {
        // Content-based: equal elements in the same order give the same hash, and a null array
        // hashes to 0.
        return Arrays.hashCode(this.recordingIds);
    }

    @Override
    public final String toString() {
        // Arrays.toString lists the elements, for example [3, 7], or prints null for a null array.
        return "ActionReportDetailFragmentToShareRecordingsFragment(recordingIds=" + Arrays.toString(this.recordingIds) + ")";
    }
}
