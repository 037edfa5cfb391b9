/*
 * Kind 0 casts the owner to the history fragment and sends a ConfirmDeleteReportsClick built from
 * that fragment's M() to its view model. Any other kind casts the owner to the purchases fragment
 * and launches a ResetPurchaseState coroutine in that view model's scope. The owner must match
 * kind, or the cast throws ClassCastException.
 */
package app.history.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.billing.PurchasesViewModel;
import app.billing.ResetPurchaseState;
import app.view.BaseFragment;

import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.purchases.PurchasesFragment;

// Shared dialog listener; kind selects which fragment's action runs.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public DialogClickListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                HistoryFragment f0 = (HistoryFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f0, "this$0");
                ReportsViewModel v0 = f0.viewModel;

                if (v0 != null) {
                    // An unset view model makes the else branch throw, so the dialog is cancelled
                    // only after the event has been sent.
                    v0.onEvent(new ConfirmDeleteReportsClick(f0.M()));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                dialog.cancel();
                break;
            default:
                PurchasesFragment f1 = (PurchasesFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f1, "this$0");
                // Here the dialog is dismissed before the view model check, so it closes even when
                // the view model is unset and the call below throws.
                dialog.dismiss();
                PurchasesViewModel v1 = f1.viewModel;

                if (v1 != null) {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(v1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetPurchaseState(v1, null));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                break;
        }
    }
}
