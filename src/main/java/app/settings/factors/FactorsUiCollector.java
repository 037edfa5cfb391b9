/*
 * Applies each FactorsUiState to the FactorsFragment. A loading state shows the progress dialog;
 * any other state hands its factors to the list adapter and then cancels the dialog. invoke makes
 * a fresh copy that holds the state through create and runs it at once. The fragment's progressHUD
 * and factorsAdapter must both be set before the first state arrives.
 */
package app.settings.factors;

import android.app.Dialog;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FactorsUiCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FactorsFragment fragment;

    public FactorsUiCollector(FactorsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FactorsUiCollector collector = new FactorsUiCollector(this.fragment, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // The returned copy carries the state, not this instance, so one collector can serve many
        // states.
        FactorsUiCollector collector = (FactorsUiCollector)this.create((FactorsUiState)state, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FactorsUiState state = (FactorsUiState)this.value;
        Dialog progressHUD;
        if (state.isLoading) {
            progressHUD = this.fragment.progressHUD;
            // An unset progressHUD raises the uninitialized-property exception, and the throw null
            // after it is never reached.
            if (progressHUD == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }

            progressHUD.show();
        } else {
            ListAdapter adapter = this.fragment.factorsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("factorsAdapter");
                throw null;
            }

            // The adapter gets the list before the dialog closes, and an empty list clears the
            // rows.
            adapter.submitList(state.factors);
            progressHUD = this.fragment.progressHUD;
            if (progressHUD == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }

            progressHUD.cancel();
        }

        return Unit.INSTANCE;
    }

    /** invokeSuspend, under the name invoke calls it by. */
    public final Object p(Object result) {
        return invokeSuspend(result);
    }
}
