package app.view;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.main.MainActivity;
import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import app.logging.Logger;
import app.settings.factors.FactorsViewModel;
import app.settings.factors.OnConfirmDeleteFactorClicked;
import app.sleep.entity.Factor;
import app.sleep.entity.Recording;
import app.ui.event.ConfirmDeleteRecordingClickedEvent;
import app.ui.event.RecordingsViewModel;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves four dialogs. kind picks the branch and fixes the runtime types of
 * owner and argument: 0 is a Function1 callback with an EditTextDialog, 1 is a ReportDetailFragment
 * with a Recording, 2 is an AppUpdateInfo with a MainActivity, and any other value is a
 * FactorsFragment with a Factor. A mismatched pair fails with ClassCastException only when
 * clicked.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final AppUpdateManager updateManager;

    public DialogClickListener(Function1 callback, EditTextDialog dialog) {
        this.kind = 0;
        this.owner = callback;
        this.argument = dialog;
        this.updateManager = null;
    }

    /**
     * type is stored as given. Passing 0 or 2 here would make onClick cast the fragment to the
     * wrong branch's types.
     */
    public DialogClickListener(BaseFragment fragment, Object arg, int type) {
        this.kind = type;
        this.owner = fragment;
        this.argument = arg;
        this.updateManager = null;
    }

    /**
     * On click the update flow is started with updateManager for updateInfo, through the activity's
     * settingsLauncher.
     */
    public DialogClickListener(AppUpdateManager updateManager, AppUpdateInfo updateInfo, MainActivity activity) {
        this.kind = 2;
        this.owner = updateInfo;
        this.argument = activity;
        this.updateManager = updateManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Function1 feedbackCallback = (Function1) this.owner;
                EditTextDialog dialog = (EditTextDialog) this.argument;
                // The text is read before cancel() so the callback receives what was typed.
                feedbackCallback.invoke(dialog.input.getText().toString());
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
                AppUpdateInfo updateInfo = (AppUpdateInfo) this.owner;
                // A null update info or launcher skips the launch, but the dialog is still
                // dismissed. The update manager starts the flow only once for the same update info.
                if (updateInfo != null) {
                    ActivityResultLauncher launcher = mainActivity.getSettingsLauncher();
                    if (launcher != null) {
                        this.updateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                    }
                }
                dialogInterface.dismiss();
                return;
            default:
                FactorsFragment factorsFragment = (FactorsFragment) this.owner;
                Factor factor = (Factor) this.argument;
                FactorsViewModel viewModel = factorsFragment.viewModel;
                viewModel.onEvent(new OnConfirmDeleteFactorClicked(factor));
                dialogInterface.dismiss();
                return;
        }
    }
}
