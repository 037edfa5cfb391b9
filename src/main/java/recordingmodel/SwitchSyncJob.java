/*
 * A coroutine step that puts one Boolean on the first setting row's switch. invoke passes the
 * value to create, which stores it in checked on a new job, then runs invokeSuspend. That method
 * reads the fragment's binding and sets the switch. The step assumes the view still exists.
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

/** Keeps the sleep recording switch in step with useRecording. */
public final class SwitchSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean checked;
    public final SleepRecordingFragment fragment;

    public SwitchSyncJob(SleepRecordingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        SwitchSyncJob job = new SwitchSyncJob(fragment, continuation);
        // A null or non-Boolean value throws at this cast.
        job.checked = (Boolean) value;
        return job;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Each value gets its own job, so checked from one value never leaks into another.
        return ((SwitchSyncJob) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StartupFlow binding = fragment.sleepRecordingBinding;
        // A null binding, as after the view is destroyed, throws here before the switch is
        // touched.
        Intrinsics.checkNotNull(binding);
        ((PromoBinding) binding.firstSettingBinding).controlView.setChecked(checked);
        return Unit.INSTANCE;
    }
}
