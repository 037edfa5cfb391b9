package app.handlers;

import android.os.CancellationSignal;
import android.os.Handler;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

import app.garveTia.ui.ConfirmRenameRecording;
import app.garveTia.ui.RecordingPlayerViewModel;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.main.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.ui.event.ConfirmRenameRecordingClickedEvent;
import app.ui.event.RecordingsViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import app.main.home.MainViewModel;
import app.main.home.PersistReportEvent;
import app.main.home.ShowWakeUpMoodPopup;
import app.main.home.StoreSessionEvent;
import app.main.home.UiEvent;

import app.logging.Logger;

import app.view.DialogClickListener;

import app.maintenance.WakeUpMood;

import app.sleep.entity.Recording;

/**
 * Single-argument callback whose behaviour is chosen by {@code caseId}.
 */
public final class CallbackFunction extends Lambda<Object> implements Function1<Object, Object>, OnSuccessListener {
    /**
     * Selects the branch of invoke. The expected types of owner, payload and argument depend on
     * it, and a mismatch fails with ClassCastException.
     */
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public CallbackFunction(Object owner, int caseId, Object payload) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.caseId) {
            case 0:
                // The argument is only cast here. Case 0 removes payload from the owner's handler.
                Throwable cause = (Throwable) argument;
                ((Handler) owner).removeCallbacks((Runnable) payload);
                return unit;
            case 2:
                String newName = (String) argument;
                // A null name fails here before the view model is touched.
                Intrinsics.checkNotNullParameter(newName, "newName");
                RecordingPlayerViewModel recordingPlayerViewModel = ((GarveTiaFragment) owner).viewModel;
                if (recordingPlayerViewModel != null) {
                    recordingPlayerViewModel.onEvent(new ConfirmRenameRecording((Recording) payload, newName));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                // throw null keeps the branch from falling through if the call above returns.
                throw null;
            case 3:
                String reportNewName = (String) argument;
                // A null name fails here before the view model is touched.
                Intrinsics.checkNotNullParameter(reportNewName, "newName");
                RecordingsViewModel recordingsViewModel = ((ReportDetailFragment) owner).viewModel;
                if (recordingsViewModel != null) {
                    recordingsViewModel.handleEvent(new ConfirmRenameRecordingClickedEvent((Recording) payload, reportNewName));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 4:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) argument;
                int versionCode = appUpdateInfo.availableVersionCode();
                // Only an available update that may be installed as an immediate update is offered.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        MainActivity mainActivity = (MainActivity) owner;
                        MainViewModel mainViewModel = mainActivity.viewModel;
                        if (mainViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Offer the update only for a version newer than the one already announced.
                        if (((Number) mainViewModel.prefsRepository.getPageCount().getValue()).intValue() < versionCode) {
                            Logger.log("New version detected: " + versionCode);
                            // Shows a dialog for the update; the positive button gets the
                            // update manager, the update info and the activity.
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 2131951619);
                            dialogBuilder.setTitle(2131886590);
                            dialogBuilder.setMessage(2131886123);
                            dialogBuilder.setPositiveButton(2131886589, new DialogClickListener((AppUpdateManager) payload, appUpdateInfo, mainActivity));
                            dialogBuilder.setNegativeButton(2131886152, null);
                            dialogBuilder.show();
                            // The view model is read again and checked separately before the
                            // version is reported.
                            MainViewModel updatedViewModel = mainActivity.viewModel;
                            if (updatedViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            updatedViewModel.handleEvent(new StoreSessionEvent(versionCode));
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
                return unit;
            case 5:
                WakeUpMood wakeUpMood = (WakeUpMood) argument;
                // A null mood fails before the view model is read.
                Intrinsics.checkNotNullParameter(wakeUpMood, "wakeUpMood");
                MainViewModel activityViewModel = ((MainActivity) owner).viewModel;
                if (activityViewModel != null) {
                    activityViewModel.handleEvent(new PersistReportEvent(((ShowWakeUpMoodPopup) ((UiEvent) payload)).report, wakeUpMood));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 6:
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                // Enter and exit animations are set to 0, while the pop animations are set to -1.
                navOptionsBuilder.anim(anim -> {
                    anim.setEnter(0);
                    anim.setExit(0);
                    anim.setPopEnter(-1);
                    anim.setPopExit(-1);
                    return unit;
                });
                NavDestination navDestination = (NavDestination) owner;
                // Only a graph destination gets the popUpTo settings; any other destination
                // returns with the animation values alone.
                if (navDestination instanceof NavGraph) {
                    // Walks the destination's parent chain. If any ancestor is the current
                    // destination's parent, no popUpTo is set.
                    Iterator it = NavDestination.Companion.getHierarchy(navDestination).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Pops inclusively up to the start destination of the controller's
                            // graph.
                            navOptionsBuilder.popUpTo(NavGraph.Companion.findStartDestination(((NavController) payload).getGraph()).getId(), popUpTo -> {
                                popUpTo.setInclusive(true);
                                return unit;
                            });
                            return unit;
                        }
                        NavDestination ancestor = (NavDestination) it.next();
                        NavController navController = (NavController) payload;
                        NavDestination currentDestination = navController.getCurrentDestination();
                        // result is still null here, so a missing current destination is compared
                        // against null.
                        if (Intrinsics.areEqual(ancestor, currentDestination == null ? result : currentDestination.getParent())) {
                            return unit;
                        }
                    }
                } else {
                    return unit;
                }
            // Every caseId not listed above lands here. It cancels the owner's signal first and then
            // disposes the payload with a null cause.
            default:
                Throwable failure = (Throwable) argument;
                ((CancellationSignal) owner).cancel();
                ((Job) payload).cancel(null);
                return unit;
        }
    }

    /**
     * As the app-update success listener (caseId 4) the update info is handed to invoke.
     */
    @Override
    public final void onSuccess(Object result) {
        invoke(result);
    }
}
