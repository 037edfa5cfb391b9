/*
 * Suspend lambda that mirrors a Boolean progress value onto the more screen's progressHUD dialog,
 * showing it for true and cancelling it for false. invoke routes each value through create, which
 * binds a new instance to the same fragment and stores the value. It then runs invokeSuspend on
 * that instance at once, so separate values never share one flag.
 */
package app.actions;

import android.app.Dialog;

import com.briletix.sleepcenter.more.MoreFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MoreProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once in invokeSuspend.
     */
    public boolean Z$0;
    public final MoreFragment fragment;

    public MoreProgressCollector(MoreFragment moreFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = moreFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MoreProgressCollector moreProgressCollector = new MoreProgressCollector(this.fragment, continuation);
        moreProgressCollector.Z$0 = ((Boolean) obj).booleanValue();
        return moreProgressCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result; the Unit passed by invoke is never a failure.
        ResultKt.throwOnFailure(obj);
        if (this.Z$0) {
            Dialog dialog = this.fragment.progressHUD;
            if (dialog != null) {
                dialog.show();
            } else {
                // Reaching this branch means progressHUD was never assigned on the fragment; the
                // run fails with UninitializedPropertyAccessException instead of skipping.
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
        } else {
            Dialog dialog = this.fragment.progressHUD;
            if (dialog != null) {
                // Dialog.cancel dismisses the dialog and also triggers any cancel listener set on
                // it.
                dialog.cancel();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((Boolean) obj).booleanValue();
        // Stores the incoming flag through create, then runs invokeSuspend on the new instance straight away.
        return ((MoreProgressCollector) create((Boolean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
