/*
 * Radio-group listener shared by three screens. kind picks the fragment type that the stored
 * reference is cast to, and the view model that receives the choice. Kind 0 turns a report-detail
 * segment choice into an OnReportDetailSegmentChanged event, and kind 1 turns a mood choice into a
 * WakeUpMoodEvent. Any other kind turns a recording-mode choice into a SleepRecordingEvent. The
 * view model is read when the button changes, so the listener must not fire before that model is
 * assigned; otherwise a Kotlin UninitializedPropertyAccessException is thrown. Checked ids that no
 * branch matches are ignored.
 */
package app.ui.event;

import android.widget.RadioGroup;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment;
import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;

import app.maintenance.WakeUpMood;
import app.settings.flow.RecordingType;
import app.sleeprecording.SleepRecordingEvent;
import app.sleeprecording.SleepRecordingViewModel;
import app.wakeupmood.WakeUpMoodEvent;
import app.wakeupmood.WakeUpMoodViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged. It must match the real type of fragment, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as the common base type and cast to the concrete fragment for each kind.
     */
    public final app.view.BaseFragment fragment;

    public FragmentRadioCheckedListener(app.view.BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                ReportDetailFragment reportFragment = (ReportDetailFragment) fragment;
                // Throws if the stored fragment is null, before any view model is touched.
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                // Id 2131231391 sends RECORDINGS and id 2131231400 sends STATISTICS; any other id
                // sends nothing and leaves the segment as it was.
                if (checkedId != 2131231391) {
                    if (checkedId == 2131231400) {
                        ReportDetailViewModel viewModel = reportFragment.viewModel;
                        // The view model is a late-initialised property, so a null here means it
                        // was never assigned, and the Kotlin helper throws with the name
                        // viewModel.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.onEvent(new OnReportDetailSegmentChanged(ReportContentType.STATISTICS));
                    }
                } else {
                    ReportDetailViewModel viewModel = reportFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.onEvent(new OnReportDetailSegmentChanged(ReportContentType.RECORDINGS));
                }
                return;
            case 1:
                WakeUpMoodFragment moodFragment = (WakeUpMoodFragment) fragment;
                Intrinsics.checkNotNullParameter(moodFragment, "this$0");
                // The four ids map to BAD, GOOD, UNKNOWN and NORMAL, in increasing id order. An id
                // outside these four reaches default and dispatches nothing.
                switch (checkedId) {
                    case 2131231386:
                    {
                        WakeUpMoodViewModel viewModel = moodFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.BAD));
                        break;
                    }
                    case 2131231387:
                    {
                        WakeUpMoodViewModel viewModel = moodFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.GOOD));
                        break;
                    }
                    case 2131231389:
                    {
                        WakeUpMoodViewModel viewModel = moodFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.UNKNOWN));
                        break;
                    }
                    case 2131231390:
                    {
                        WakeUpMoodViewModel viewModel = moodFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.NORMAL));
                        break;
                    }
                    default:
                        break;
                }
                return;
            default:
                // Any kind other than 0 or 1 lands here, so a wrong kind value surfaces as a
                // ClassCastException instead of being ignored.
                SleepRecordingFragment sleepFragment = (SleepRecordingFragment) fragment;
                Intrinsics.checkNotNullParameter(sleepFragment, "this$0");
                // Id 2131231385 dispatches AUTOMATIC and id 2131231388 dispatches MANUAL; other
                // ids send nothing.
                if (checkedId != 2131231385) {
                    if (checkedId == 2131231388) {
                        SleepRecordingViewModel sleepRecordingViewModel = sleepFragment.sleepRecordingViewModel;
                        if (sleepRecordingViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        sleepRecordingViewModel.dispatch(new SleepRecordingEvent(RecordingType.MANUAL));
                    }
                } else {
                    SleepRecordingViewModel sleepRecordingViewModel = sleepFragment.sleepRecordingViewModel;
                    if (sleepRecordingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sleepRecordingViewModel.dispatch(new SleepRecordingEvent(RecordingType.AUTOMATIC));
                }
                return;
        }
    }
}
