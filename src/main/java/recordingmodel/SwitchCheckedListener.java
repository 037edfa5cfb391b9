/*
 * One listener class serves the two switches of the sleep recording screen, told apart by kind.
 * Each change reads the fragment's view model and dispatches an event carrying the new checked
 * state.
 */
package recordingmodel;

import android.widget.CompoundButton;

import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;

import app.sleeprecording.RecordOnlySnoringChanged;
import app.sleeprecording.SleepRecordingViewModel;
import app.sleeprecording.UseRecordingChanged;

import kotlin.jvm.internal.Intrinsics;

/** Switch listener of the sleep recording screen: kind 0 useRecording, kind 1 recordOnlySnoring. */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SleepRecordingFragment fragment;
    public final int kind;

    public SwitchCheckedListener(SleepRecordingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SleepRecordingViewModel viewModel = fragment.sleepRecordingViewModel;
        // Throws UninitializedPropertyAccessException when the view model has not been assigned
        // yet, so no change is lost silently against a null model.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only kind 0 is the recording switch; every other kind, not just 1, dispatches
        // RecordOnlySnoringChanged.
        if (kind == 0) {
            viewModel.dispatch(new UseRecordingChanged(isChecked));
        } else {
            viewModel.dispatch(new RecordOnlySnoringChanged(isChecked));
        }
    }
}
