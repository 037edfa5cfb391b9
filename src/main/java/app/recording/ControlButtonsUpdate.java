/*
 * Enables or disables the share screen's record, stop and play buttons from a single
 * recording-active flag, as a Kotlin suspend lambda. invoke builds a fresh copy through create,
 * which stores the flag, then runs invokeSuspend at once. The body has no suspension point, so the
 * buttons change before invoke returns. Each step reads the fragment's binding and throws if that
 * binding is null, so this must run only while the binding is set.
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

public final class ControlButtonsUpdate extends SuspendLambda implements Function2 {
    public final ShareRecordingsFragment fragment;
    public boolean active;

    public ControlButtonsUpdate(ShareRecordingsFragment shareRecordingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shareRecordingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        ControlButtonsUpdate controlButtonsUpdate = new ControlButtonsUpdate(shareRecordingsFragment, continuation);
        // The argument arrives boxed; a value that is not a Boolean fails this cast.
        controlButtonsUpdate.active = ((Boolean) obj).booleanValue();
        return controlButtonsUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlButtonsUpdate controlButtonsUpdate = (ControlButtonsUpdate) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        controlButtonsUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        boolean active = this.active;
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        // Stop is the inverse of record and play: with active true, record and play are disabled
        // and only stop can be pressed; with false, the reverse holds.
        FragmentShareBinding fragmentShareBinding = shareRecordingsFragment.binding;
        Intrinsics.checkNotNull(fragmentShareBinding);

        ((CustomImageButton) fragmentShareBinding.recordButton).setEnabled(!active);

        FragmentShareBinding fragmentShareBinding2 = shareRecordingsFragment.binding;
        Intrinsics.checkNotNull(fragmentShareBinding2);

        ((CustomImageButton) fragmentShareBinding2.stopButton).setEnabled(active);

        FragmentShareBinding fragmentShareBinding3 = shareRecordingsFragment.binding;
        Intrinsics.checkNotNull(fragmentShareBinding3);

        ((CustomImageButton) fragmentShareBinding3.playButton).setEnabled(!active);
        return Unit.INSTANCE;
    }
}
