/*
 * A coroutine step that copies one Boolean onto the switch of the second setting row. invoke calls
 * create, which builds a fresh job holding the value in checked, then runs invokeSuspend. That
 * method reads the fragment's binding and sets the switch. The binding must still exist when the
 * step runs.
 */
package recordingmodel;


import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;

import app.dao.StartupFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layouts.PromoBinding;

/** Keeps the record-only-snoring switch in step with recordOnlySnoring. */
public final class SecondSwitchSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean checked;
    public final SleepRecordingFragment fragment;

    public SecondSwitchSyncJob(SleepRecordingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        SecondSwitchSyncJob job = new SecondSwitchSyncJob(fragment, continuation);
        // The value must be a Boolean; null or any other type throws here.
        job.checked = (Boolean) value;
        return job;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // A new job per value keeps each emission's checked separate from the others.
        return ((SecondSwitchSyncJob) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StartupFlow binding = fragment.sleepRecordingBinding;
        // Throws if the fragment's binding is already null, that is, when the view is gone.
        Intrinsics.checkNotNull(binding);
        ((PromoBinding) binding.secondSettingBinding).controlView.setChecked(checked);
        return Unit.INSTANCE;
    }
}
