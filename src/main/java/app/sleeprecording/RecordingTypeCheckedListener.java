/*
 * Turns a check change in the recording type radio group into a SleepRecordingEvent sent to the
 * fragment's SleepRecordingViewModel. One checked id sends RecordingType.AUTOMATIC, another sends
 * RecordingType.MANUAL, and any other id sends nothing. The fragment's view model must be set
 * before a button can be checked, or the listener throws instead of dispatching.
 */
package app.sleeprecording;

import android.widget.RadioGroup;

import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;

import app.settings.flow.RecordingType;
import kotlin.jvm.internal.Intrinsics;

/** The sleep recording branch (kind 2) of FragmentRadioCheckedListener: the recording type radio group. */
public final class RecordingTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SleepRecordingFragment sleepFragment;

    public RecordingTypeCheckedListener(SleepRecordingFragment sleepFragment) {
        this.sleepFragment = sleepFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(sleepFragment, "this$0");
        // The else branch handles this id and sends AUTOMATIC; the MANUAL id is tested inside this
        // branch, so an id matching neither falls through both and is ignored.
        if (checkedId != 2131231385) {
            if (checkedId == 2131231388) {
                SleepRecordingViewModel sleepRecordingViewModel = sleepFragment.sleepRecordingViewModel;
                // A null view model throws UninitializedPropertyAccessException here, so dispatch
                // never runs on null.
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
    }
}
