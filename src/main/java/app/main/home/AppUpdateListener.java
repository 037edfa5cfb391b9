package app.main.home;

import com.briletix.sleepcenter.main.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.logging.Logger;

/**
 * The in-app update branch of app.handlers.CallbackFunction (case 4): offers an immediate update
 * once per new version code.
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;

    public AppUpdateListener(MainActivity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        int versionCode = appUpdateInfo.availableVersionCode();
        // Only an available update that may be installed as an immediate update is offered.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            return;
        }
        MainViewModel mainViewModel = activity.viewModel;
        // Offer the update only for a version newer than the one already announced.
        if (((Number) mainViewModel.prefsRepository.getPageCount().getValue()).intValue() < versionCode) {
            Logger.log("New version detected: " + versionCode);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 2131951619);
            dialogBuilder.setTitle(2131886590);
            dialogBuilder.setMessage(2131886123);
            dialogBuilder.setPositiveButton(2131886589, new UpdateDialogClickListener(updateManager, appUpdateInfo, activity));
            dialogBuilder.setNegativeButton(2131886152, null);
            dialogBuilder.show();
            mainViewModel.handleEvent(new StoreSessionEvent(versionCode));
        }
    }
}
