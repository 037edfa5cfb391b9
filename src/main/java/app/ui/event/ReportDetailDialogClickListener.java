/*
 * Dialog button listener for the report-detail delete confirmations. Index 0 sends the
 * confirm-delete-report event and any other index sends the confirm-delete-recordings event; both
 * then cancel the dialog. ReportEffectHandler creates it with index 0 for the delete-report dialog
 * and with index 1 for the delete-recordings dialog.
 */
package app.ui.event;

import android.content.DialogInterface;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final ReportDetailFragment fragment;

    public ReportDetailDialogClickListener(ReportDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                RecordingsViewModel viewModel = reportFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onEvent(ConfirmDeleteReportClickedEvent.INSTANCE);
                // cancel runs after the event is sent, so the view model hears of the confirmation
                // first. If the view model is missing, the throw above happens before cancel and
                // the dialog stays open.
                dialogInterface.cancel();
                return;
            }
            default:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                RecordingsViewModel viewModel = reportFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onEvent(ConfirmDeleteRecordingsClickedEvent.INSTANCE);
                dialogInterface.cancel();
                return;
            }
        }
    }
}
