/*
 * Sends the chosen report detail tab to the fragment's RecordingsViewModel as an
 * OnReportDetailSegmentChanged event whenever the tab radio group's check changes. One checked id
 * selects ReportTab.RECORDINGS, another selects ReportTab.STATISTICS, and any other id is ignored.
 * The fragment's view model must be set before the group can fire.
 */
package app.ui.event;

import android.widget.RadioGroup;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 of FragmentRadioCheckedListener: the report detail screen's statistics/recordings tabs.
 */
public final class ReportTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportDetailFragment fragment;

    public ReportTabCheckedListener(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ReportDetailFragment reportFragment = fragment;
        // Throws NullPointerException at once if the listener was built with a null fragment,
        // before the view model is read.
        Intrinsics.checkNotNullParameter(reportFragment, "this$0");
        if (checkedId != 2131231391) {
            if (checkedId == 2131231400) {
                RecordingsViewModel viewModel = reportFragment.viewModel;
                // An unset view model throws UninitializedPropertyAccessException instead of
                // sending the event.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onEvent(new OnReportDetailSegmentChanged(ReportTab.STATISTICS));
            }
        } else {
            RecordingsViewModel viewModel = reportFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.onEvent(new OnReportDetailSegmentChanged(ReportTab.RECORDINGS));
        }
    }
}
