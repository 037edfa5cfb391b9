/*
 * Turns the share screen's action button on or off from a boolean, as a Kotlin suspend lambda.
 * invoke unboxes the flag, makes a new instance through create with the flag stored, and runs
 * invokeSuspend at once. The body has no suspension point, so the button state changes before
 * invoke returns and Unit comes back.
 */
package app.recording;

import com.briletix.sleepcenter.customViews.CustomImageButton;
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import databinding.FragmentShareBinding;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonUpdate extends SuspendLambda implements Function2 {
    public final ShareRecordingsFragment fragment;
    public boolean enabled;

    public EnableButtonUpdate(ShareRecordingsFragment shareRecordingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shareRecordingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        EnableButtonUpdate enableButtonUpdate = new EnableButtonUpdate(shareRecordingsFragment, continuation);
        // Each call to create gets its own instance, so one run's flag is never shared with
        // another run.
        enableButtonUpdate.enabled = ((Boolean) obj).booleanValue();
        return enableButtonUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EnableButtonUpdate enableButtonUpdate = (EnableButtonUpdate) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enableButtonUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        FragmentShareBinding fragmentShareBinding = this.fragment.binding;
        // Throws a NullPointerException when the fragment's binding is null, so this must run
        // while the binding is set.
        Intrinsics.checkNotNull(fragmentShareBinding);

        ((CustomImageButton) fragmentShareBinding.actionButton).setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
