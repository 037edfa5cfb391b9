/*
 * Handles a button press in the keep-report dialog built by MainEventCollector. Index 0 sends
 * KeepReportConfirmed and any other index sends DeleteReportConfirmed, both carrying the same
 * report, to MainViewModel.handleEvent, then cancels the dialog.
 */
package app.main.home;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.briletix.sleepcenter.main.MainActivity;

import app.sleep.entity.Report;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Decides the action; the which argument passed to onClick is not consulted.
     */
    public final int index;
    public final MainActivity activity;
    public final Report report;

    public ReportDialogClickListener(MainActivity activity, Report report, int index) {
        this.index = index;
        this.activity = activity;
        this.report = report;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogInterface ref = dialog;
        Report rep = this.report;
        MainActivity context = this.activity;
        switch (index) {
            case 0:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                MainViewModel viewModel = context.viewModel;

                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // handleEvent only launches RecoverReport in viewModelScope, so cancel runs right
                // away. A null viewModel throws first, and the dialog stays open.
                viewModel.handleEvent(new KeepReportConfirmed(rep));
                ref.cancel();
                return;
            default:
                defaultValue = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                viewModel = context.viewModel;

                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Any index other than 0 launches ProcessReport through handleEvent.
                viewModel.handleEvent(new DeleteReportConfirmed(rep));
                ref.cancel();
                return;
        }
    }
}
