/*
 * Collects the effects of the factors screen and opens the matching dialog: a confirmation alert
 * for deleting a factor, or a text-entry dialog for adding one. Button results go back to the
 * fragment's view model through DeleteFactorDialogListener and AddFactorCallback.
 */
package app.settings.factors;

import android.app.AlertDialog;
import android.content.Context;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import app.sleep.entity.Factor;
import app.view.EditTextDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** The factors list screen's effects (EffectHandler case 14): the delete and add dialogs. */
public final class FactorsEffects implements FlowCollector {
    public final FactorsFragment fragment;

    public FactorsEffects(FactorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FactorsFragment factorsFragment = this.fragment;
        if (value instanceof OpenDeleteFactorDialog) {
            Factor factor = ((OpenDeleteFactorDialog) value).factor;
            Context context = factorsFragment.getContext();
            // The negative button has no listener, so it only closes the alert.
            new AlertDialog.Builder(context, 2131951619).setTitle(2131886192).setMessage(2131886193).setPositiveButton(2131886615, new DeleteFactorDialogListener(factorsFragment, factor)).setNegativeButton(2131886152, null).create().show();
        } else if (value instanceof RefreshEvent) {
            Context context = factorsFragment.requireContext();
            new EditTextDialog(context, 2131886109, new AddFactorCallback(factorsFragment)).show();
        }
        // Any other effect is ignored, and emit never suspends.
        return Unit.INSTANCE;
    }
}
