/*
 * A coroutine step that runs once with no input. invoke builds a fresh job through create and runs
 * invokeSuspend. That method needs both the fragment's binding and its view model. It checks the
 * radio button for the stored recording type, sets the fourth row's title and wires that row's
 * click to the view model.
 */
package recordingmodel;

import android.widget.RadioGroup;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;

import U1.OptionRow;

import app.dao.StartupFlow;
import app.settings.flow.RecordingType;
import app.sleeprecording.OpenSoundProfile;
import app.sleeprecording.SleepRecordingViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the screen is set up: checks the radio button of the stored recording type and lets
 * the snoring detection row open its screen.
 */
public final class SleepRecordingBindingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SleepRecordingFragment fragment;

    public SleepRecordingBindingJob(SleepRecordingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; the job needs only the fragment.
        return new SleepRecordingBindingJob(fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SleepRecordingBindingJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StartupFlow binding = fragment.sleepRecordingBinding;
        Intrinsics.checkNotNull(binding);
        SleepRecordingViewModel viewModel = fragment.sleepRecordingViewModel;
        // A view model not yet assigned throws UninitializedPropertyAccessException instead of
        // going on with null.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        RadioGroup group = (RadioGroup) binding.modeRadioGroup;
        // The listener is already attached, so checking the stored type sends it back unchanged.
        group.check(viewModel.recordingTypeFlow.getValue() == RecordingType.MANUAL ? R.id.sleep_recording_manual : R.id.sleep_recording_automatic);
        // The fourth row is treated as an OptionRow; another type fails the cast.
        OptionRow soundProfile = (OptionRow) binding.fourth;
        soundProfile.title.setText(R.string.settings_sound_profile);
        // The lambda holds the view model read above, so each tap dispatches OpenSoundProfile to
        // that instance.
        soundProfile.root.setOnClickListener(view -> viewModel.dispatch(OpenSoundProfile.INSTANCE));
        return Unit.INSTANCE;
    }
}
