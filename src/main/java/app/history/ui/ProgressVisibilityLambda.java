/*
 * Shows or cancels the fragment's progressHUD dialog to match each Boolean that is collected.
 * create unboxes the emitted value into visible on a fresh instance, and invoke runs invokeSuspend
 * on that instance. Both branches need progressHUD to be assigned before the first emission;
 * otherwise the uninitialized-property exception is thrown instead of changing the dialog.
 */
package app.history.ui;

import android.app.Dialog;

import com.briletix.sleepcenter.history.HistoryFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed emission stored by create; true means show, false means cancel.
     */
    public boolean visible;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public ProgressVisibilityLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

    public ProgressVisibilityLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityLambda progressVisibilityLambda = new ProgressVisibilityLambda(this.fragment, continuation);
        progressVisibilityLambda.visible = ((Boolean) obj).booleanValue();
        return progressVisibilityLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        // Unboxing here throws a NullPointerException for a null emission before any instance is
        // created.
        bool.booleanValue();
        return ((ProgressVisibilityLambda) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.visible) {
            Dialog dialog = this.fragment.progressHUD;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                // Unreachable after the helper throws; it only ends the branch for the compiler.
                throw null;
            }
            dialog.show();
        } else {
            Dialog dialog2 = this.fragment.progressHUD;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
            // Dialog.cancel dismisses the dialog and also runs any cancel listener set on it;
            // cancelling a dialog that is not showing does nothing visible.
            dialog2.cancel();
        }
        return Unit.INSTANCE;
    }
}
