/*
 * Handles the positive button of an update dialog. On click it logs, starts the Play in-app update
 * flow as an immediate update for the stored AppUpdateInfo, and closes the dialog. The manager,
 * info and activity are fixed at construction, so each listener serves one dialog and one update
 * offer.
 */
package app.main.home;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import com.briletix.sleepcenter.main.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import app.logging.Logger;

/**
 * The update dialog's positive button (app.view.DialogClickListener, kind 2): starts the
 * immediate update flow through the activity's settingsLauncher.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final AppUpdateManager updateManager;
    public final AppUpdateInfo updateInfo;
    public final MainActivity activity;

    public UpdateDialogClickListener(AppUpdateManager updateManager, AppUpdateInfo updateInfo, MainActivity activity) {
        this.updateManager = updateManager;
        this.updateInfo = updateInfo;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Logger.info("Launching in-app update");
        ActivityResultLauncher launcher = activity.getSettingsLauncher();
        // The result of the flow arrives at the callback of the activity's settingsLauncher, not
        // here.
        this.updateManager.startUpdateFlowForResult(updateInfo, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
        // The dialog is closed only after the flow has been started.
        dialogInterface.dismiss();
    }
}
