package app.history.ui;

import android.content.DialogInterface;

import androidx.lifecycle.U_2;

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
        // Kind 0 assumes owner is a HistoryFragment. Any other kind assumes a PurchasesFragment. A
        // mismatched owner throws ClassCastException.
        switch (kind) {
            case 0:
                HistoryFragment f0 = (HistoryFragment) owner;
                z5.h.e(f0, "this$0");
                ReportsViewModel v0 = f0.viewModel;

                if (v0 != null) {
                    v0.onEvent(new ConfirmDeleteReportsClick(f0.M()));
                } else {
                    z5.h.g("viewModel");
                }

                // This dialog is cancelled after the event is sent. The purchases dialog is
                // dismissed before the reset is launched.
                dialog.cancel();
                break;
            default:
                PurchasesFragment f1 = (PurchasesFragment) owner;
                z5.h.e(f1, "this$0");
                dialog.dismiss();
                PurchasesViewModel v1 = f1.viewModel;

                if (v1 != null) {
                    J5.B_2.n(U_2.h(v1), null, 0,
                            new ResetPurchaseState(v1, null), 3);
                } else {
                    z5.h.g("viewModel");
                }
                break;
        }
    }
}
