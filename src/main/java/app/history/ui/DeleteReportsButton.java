/*
 * Passes a click on the history selection-mode delete button to the fragment's view model as a
 * single DeleteReportsClick event.
 */
package app.history.ui;

import android.view.View;

import com.briletix.sleepcenter.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

/** The delete button of the history selection mode (ClickListener kind 5). */
public final class DeleteReportsButton implements View.OnClickListener {
    public final HistoryFragment fragment;

    public DeleteReportsButton(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ReportsViewModel reportsViewModel = this.fragment.viewModel;
        // The fragment's viewModel is a late-initialized property, so a click before it is set
        // throws UninitializedPropertyAccessException naming "viewModel" rather than sending the
        // event.
        if (reportsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        reportsViewModel.onEvent(DeleteReportsClick.INSTANCE);
    }
}
