/*
 * Shows or cancels the share screen's progress dialog from a boolean, as a Kotlin suspend lambda.
 * create stores the flag in a new instance, and invoke runs the body immediately without
 * suspending. Both branches read the fragment's progressHUD and throw if it has not been assigned
 * yet, so the dialog must be set up before any toggle runs.
 */
package app.recording;

import android.app.Dialog;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogToggle extends SuspendLambda implements Function2 {
    public final ShareRecordingsFragment fragment;
    public boolean show;

    public ProgressDialogToggle(ShareRecordingsFragment shareRecordingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shareRecordingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        ProgressDialogToggle progressDialogToggle = new ProgressDialogToggle(shareRecordingsFragment, continuation);
        progressDialogToggle.show = ((Boolean) obj).booleanValue();
        return progressDialogToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProgressDialogToggle progressDialogToggle = (ProgressDialogToggle) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressDialogToggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean show = this.show;
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        // True shows the dialog and false cancels it; repeated false values call cancel again on
        // the same dialog.
        if (show) {
            Dialog dialog = shareRecordingsFragment.progressHUD;
            if (dialog == null) {
                // This call always throws, naming progressHUD as an uninitialized property, so the
                // throw below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
            dialog.show();
        } else {
            Dialog dialog2 = shareRecordingsFragment.progressHUD;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
            // cancel dismisses the dialog and also notifies its cancel listener, if one is
            // registered.
            dialog2.cancel();
        }
        return Unit.INSTANCE;
    }
}
