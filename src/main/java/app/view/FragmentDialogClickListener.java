package app.view;

import android.content.DialogInterface;

import app.sleep.entity.Recording;
import app.ui.event.ConfirmDeleteRecordingClickedEvent;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

/**
 * The confirm button of the report detail's delete-recording dialog (kind 1 of DialogClickListener):
 * sends the confirmation and closes the dialog.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReportDetailFragment owner;
    public final Recording argument;

    public FragmentDialogClickListener(ReportDetailFragment fragment, Recording recording, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.argument = recording;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.viewModel.onEvent(new ConfirmDeleteRecordingClickedEvent(this.argument));
        dialogInterface.cancel();
    }
}
