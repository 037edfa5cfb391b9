/*
 * Confirm button of the delete-factor dialog. It sends the confirm event for the factor captured
 * at construction to the fragment's view model, then closes the dialog.
 */
package app.settings.factors;

import android.content.DialogInterface;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import app.sleep.entity.Factor;

/** The confirm button of the delete-factor dialog (the default kind of app.view.DialogClickListener). */
public final class DeleteFactorDialogListener implements DialogInterface.OnClickListener {
    public final FactorsFragment fragment;
    public final Factor factor;

    public DeleteFactorDialogListener(FactorsFragment fragment, Factor factor) {
        this.fragment = fragment;
        this.factor = factor;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.viewModel.onEvent(new OnConfirmDeleteFactorClicked(this.factor));
        // Dismissing comes after the event is sent, so the view model always receives the click
        // first.
        dialogInterface.dismiss();
    }
}
