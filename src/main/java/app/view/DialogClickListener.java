/*
 * Handles dialog button clicks, with the action chosen by kind. Kind 0 sends an EditTextDialog's
 * text to a feedback callback. Kind 1 asks a report fragment's view model to delete a recording,
 * and kind 2 launches an in-app update from MainActivity. Any other value asks a factors
 * fragment's view model to delete a factor. owner and argument hold the two objects each action
 * needs and are cast to the types that kind implies, so a mismatched kind and object pair fails
 * with ClassCastException on click.
 */
package app.view;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.main.MainActivity;
import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import app.activity.IntentRequest;
import app.activity.ResultLauncher;
import app.function.FeedbackCallback;
import app.log.Logger;
import app.settings.factors.FactorsViewModel;
import app.settings.factors.OnConfirmDeleteFactorClicked;
import app.sleep.entity.Factor;
import app.sleep.entity.Recording;
import app.ui.event.ConfirmDeleteRecordingClickedEvent;
import app.ui.event.RecordingsViewModel;
import app.update.UpdateInfo;
import app.update.UpdateManager;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The dedicated constructors set this to 0 or 2, and the fragment constructor sets it to
     * whatever type the caller passes.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DialogClickListener(FeedbackCallback callback, EditTextDialog dialog) {
        this.kind = 0;
        this.owner = callback;
        this.argument = dialog;
    }

    /**
     * type must match arg. Type 1 expects a ReportDetailFragment with a Recording, and any value
     * other than 0, 1 or 2 expects a FactorsFragment with a Factor.
     */
    public DialogClickListener(BaseFragment fragment, Object arg, int type) {
        this.kind = type;
        this.owner = fragment;
        this.argument = arg;
    }

    /**
     * updateManager is not stored. updateInfo becomes owner and activity becomes argument.
     */
    public DialogClickListener(UpdateManager updateManager, UpdateInfo updateInfo, MainActivity activity) {
        this.kind = 2;
        this.owner = updateInfo;
        this.argument = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                FeedbackCallback feedbackCallback = (FeedbackCallback) this.owner;
                EditTextDialog dialog = (EditTextDialog) this.argument;
                // Reads the EditText at click time, so the callback receives whatever the user
                // typed, as a String.
                feedbackCallback.invoke(dialog.input.getText().toString());
                // Uses cancel rather than dismiss, so any cancel listener on the dialog also
                // fires.
                dialogInterface.cancel();
                return;
            case 1:
                ReportDetailFragment reportFragment = (ReportDetailFragment) this.owner;
                Recording recording = (Recording) this.argument;
                RecordingsViewModel recordingsViewModel = reportFragment.viewModel;
                recordingsViewModel.onEvent(new ConfirmDeleteRecordingClickedEvent(recording));
                dialogInterface.cancel();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.argument;
                Logger.info("Launching in-app update");
                // Update options: bit 0 = update type set, bit 1 = asset pack deletion flag set.
                byte flags = (byte) ((byte) (0 | 1) | 2);
                // Both bits are set just above, giving 3, so execution continues to the launch.
                if (flags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((flags & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((flags & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                UpdateInfo updateInfo = (UpdateInfo) this.owner;
                // The launch happens only when the update info, the activity's launcher and a
                // pending intent all exist and the intent has not been launched. Setting
                // intentLaunched before launching keeps a second click from launching it again.
                if (updateInfo != null) {
                    ResultLauncher launcher = mainActivity.settingsLauncher;
                    if (launcher != null) {
                        PendingIntent pendingIntent = updateInfo.pendingIntent;
                        if (pendingIntent != null && !updateInfo.intentLaunched) {
                            updateInfo.intentLaunched = true;
                            IntentSender intentSender = pendingIntent.getIntentSender();
                            launcher.launch(new IntentRequest(intentSender, null, 0, 0));
                        }
                    }
                }
                // Dismissed whether or not the update was launched.
                dialogInterface.dismiss();
                return;
            default:
                // Any kind outside 0 to 2 arrives here.
                FactorsFragment factorsFragment = (FactorsFragment) this.owner;
                Factor factor = (Factor) this.argument;
                FactorsViewModel viewModel = factorsFragment.viewModel;
                viewModel.onEvent(new OnConfirmDeleteFactorClicked(factor));
                dialogInterface.dismiss();
                return;
        }
    }
}
