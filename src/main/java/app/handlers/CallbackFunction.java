/*
 * Routes a one-argument callback to one of nine behaviours chosen by caseId. The owner and payload
 * fields take a different type in each case and are cast there. Cases 0 and 1 and the default case
 * tear things down: case 0 removes a pending runnable, case 1 closes and drains a task queue, and
 * the default cancels a signal and a handle. Cases 2, 3 and 5 forward user choices to a view
 * model, and case 4 shows an update dialog. Cases 6 and 7 adjust navigation options and back stack
 * entries. Every case returns Unit except case 7, which returns an entry or null.
 */
package app.handlers;

import app.gltexture.BitWriter;

import app.actions.DialogAction;

import app.coroutines.DisposableHandle;

import app.flow.MutableStateFlow;

import app.maintenance.WakeUpMood;

import app.dao.RecordingController;

import app.errors.ErrorReporter;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.CancellationSignal;

import app.garveTia.ui.ConfirmRenameRecording;
import app.garveTia.ui.RecordingPlayerViewModel;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.main.MainActivity;
import com.google.android.gms.internal.measurement.j1_2;

import app.ui.event.ConfirmRenameRecordingClickedEvent;
import app.ui.event.RecordingsViewModel;

import app.tasks.PendingRunnable;

import app.compat.DialogParams;

import java.util.Iterator;

import app.lang.Unit;

import app.main.home.MainViewModel;
import app.main.home.ShowWakeUpMoodPopup;
import app.main.home.UiEvent;
import app.state.UpdateDetected;
import app.state.WakeUpMoodChosen;

import app.nav.NavDestination;
import app.navigation.NavGraphNode;
import app.navigation.NavGraphFilter;
import app.navigation.NavHostState;
import app.navigation.NavNodeOptions;
import app.navigation.NavOptionsState;
import app.navigation.NavRoute;
import app.navigation.NavRouteArgs;
import app.nav.NavigatorProvider;
import app.navigation.NavBackStackEntry;

import app.functions.FeedbackCallback;

import app.internal.DialogCallback;
import app.internal.Intrinsics;

import app.channels.ClosedMarker;
import app.channels.TaskQueue;

import app.sequences.NavTraversal;

import app.entries.NavEntryFactory;

import app.logging.Logger;

import app.view.DialogClickListener;

import app.update.AppUpdateInfo;
import app.update.UpdateListener;

import app.sleep.entity.Recording;

/**
 * Single-argument callback whose behaviour is chosen by {@code caseId}.
 */
public final class CallbackFunction extends DialogCallback implements FeedbackCallback {
    /**
     * The owner and payload must have the types the chosen case casts them to, or invoke throws
     * ClassCastException.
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
        // This stays null unless case 7 finds an entry. Case 6 also uses it as the null to compare
        // against when there is no current destination.
        Object result = null;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.caseId) {
            // The Throwable is not used. Removing the payload runnable from the owner's handler
            // stops it from running later.
            case 0:
                Throwable cause = (Throwable) argument;
                ((HandlerHost) owner).handler.removeCallbacks((PendingRunnable) payload);
                return unit;
            case 1:
                // The owner handles the cause before the queue is closed with that same cause.
                Throwable closeCause = (Throwable) argument;
                ((DialogAction) owner).handle(closeCause);
                RecordingController recordingController = (RecordingController) payload;
                ((TaskQueue) recordingController.state).close(closeCause, false);
                // Hand every element still queued after closing to the reporter.
                Unit drained;
                do {
                    Object element = ((TaskQueue) recordingController.state).poll();
                    // A ClosedMarker counts as null, so the loop stops at either the end of the
                    // queue or the close marker.
                    if (element instanceof ClosedMarker) {
                        element = null;
                    }
                    if (element != null) {
                        ErrorReporter.reporter.report(element, closeCause);
                        drained = unit;
                    } else {
                        drained = null;
                    }
                }  while (drained != null);
                return unit;
            // Rename from the player screen. If the fragment's viewModel is unset,
            // throwUninitialized reports it, and the throw that follows ends the branch in case
            // that call returns.
            case 2:
                String newName = (String) argument;
                Intrinsics.checkParameterNotNull(newName, "newName");
                RecordingPlayerViewModel recordingPlayerViewModel = ((GarveTiaFragment) owner).viewModel;
                if (recordingPlayerViewModel != null) {
                    recordingPlayerViewModel.onEvent(new ConfirmRenameRecording((Recording) payload, newName));
                    return unit;
                }
                Intrinsics.throwUninitialized("viewModel");
                throw null;
            // This is the same flow as case 2, but for the report detail screen and with its own
            // event type.
            case 3:
                String reportNewName = (String) argument;
                Intrinsics.checkParameterNotNull(reportNewName, "newName");
                RecordingsViewModel recordingsViewModel = ((ReportDetailFragment) owner).viewModel;
                if (recordingsViewModel != null) {
                    recordingsViewModel.handleEvent(new ConfirmRenameRecordingClickedEvent((Recording) payload, reportNewName));
                    return unit;
                }
                Intrinsics.throwUninitialized("viewModel");
                throw null;
            case 4:
                // The version code is read first so the comparison and the logging below both use
                // it.
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) argument;
                int versionCode = appUpdateInfo.availableVersionCode;
                // Only availability value 2 is acted on. Any other value returns Unit and shows
                // nothing.
                if (appUpdateInfo.updateAvailability == 2) {
                    byte noFlags = 0;
                    byte typeFlag = (byte) (noFlags | 1);
                    byte allFlags = (byte) (typeFlag | 2);
                    if (allFlags == 3) {
                        PendingIntent pendingIntent = appUpdateInfo.updateIntent;
                        if (pendingIntent == null) {
                            pendingIntent = null;
                        }
                        // Without an update intent there is nothing to launch, so the dialog is
                        // skipped.
                        if (pendingIntent != null) {
                            MainActivity mainActivity = (MainActivity) owner;
                            MainViewModel mainViewModel = mainActivity.viewModel;
                            if (mainViewModel == null) {
                                Intrinsics.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Offer the update only for a version newer than the one already announced.
                            if (((Number) ((MutableStateFlow) mainViewModel.notifiedVersion.flow).getValue()).intValue() < versionCode) {
                                Logger.log("New version detected: " + versionCode);
                                // The positive button passes the payload listener, the update info
                                // and the activity to DialogClickListener. The negative button has
                                // no listener.
                                BitWriter bitWriter = new BitWriter(mainActivity, 2131951619);
                                DialogParams params = (DialogParams) bitWriter.params;
                                params.title = params.context.getText(2131886590);
                                bitWriter.setMessage(2131886123);
                                bitWriter.setPositiveButton(2131886589, new DialogClickListener((UpdateListener) payload, appUpdateInfo, mainActivity));
                                bitWriter.setNegativeButton(2131886152, null);
                                bitWriter.show();
                                MainViewModel updatedViewModel = mainActivity.viewModel;
                                if (updatedViewModel == null) {
                                    Intrinsics.throwUninitialized("viewModel");
                                    throw null;
                                }
                                // Sends the shown version to the view model, whose notifiedVersion
                                // flow the check above compares against.
                                updatedViewModel.onEvent(new UpdateDetected(versionCode));
                                return unit;
                            }
                            return unit;
                        }
                        return unit;
                    }
                    StringBuilder sb = new StringBuilder();
                    if ((allFlags & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((allFlags & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                return unit;
            // The payload must be a ShowWakeUpMoodPopup. Its report is sent together with the
            // chosen mood.
            case 5:
                WakeUpMood wakeUpMood = (WakeUpMood) argument;
                Intrinsics.checkParameterNotNull(wakeUpMood, "wakeUpMood");
                MainViewModel activityViewModel = ((MainActivity) owner).viewModel;
                if (activityViewModel != null) {
                    activityViewModel.onEvent(new WakeUpMoodChosen(((ShowWakeUpMoodPopup) ((UiEvent) payload)).report, wakeUpMood));
                    return unit;
                }
                Intrinsics.throwUninitialized("viewModel");
                throw null;
            case 6:
                NavOptionsState navOptionsState = (NavOptionsState) argument;
                Intrinsics.checkParameterNotNull(navOptionsState, "$this$navOptions");
                NavNodeOptions navNodeOptions = navOptionsState.options;
                // Enter and exit animations are set to 0, while both pop animations are set to -1.
                navNodeOptions.enterAnim = 0;
                navNodeOptions.exitAnim = 0;
                navNodeOptions.popEnterAnim = -1;
                navNodeOptions.popExitAnim = -1;
                NavDestination navDestination = (NavDestination) owner;
                // Other destination types keep the animations and get no popUpTo. A graph node is
                // checked against each destination that NavTraversal.generate yields with the
                // PARENT filter.
                if (navDestination instanceof NavGraphNode) {
                    int destinationCompanion = NavDestination.Companion;
                    Iterator it = NavTraversal.generate(navDestination, NavGraphFilter.PARENT).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            int graphCompanion = NavGraphNode.Companion;
                            // No yielded destination matched, so the back stack is popped up to
                            // and including the id of the node that j1_2.x returns for the route's
                            // graph.
                            navOptionsState.popUpToId = j1_2.x(((NavRoute) payload).getGraph()).id;
                            navOptionsState.inclusive = true;
                            return unit;
                        }
                        NavDestination ancestor = (NavDestination) it.next();
                        NavRoute navRoute = (NavRoute) payload;
                        NavDestination currentDestination = navRoute.getCurrentDestination();
                        // A match means the current destination's parent is among those
                        // destinations, so popUpTo is left unset. With no current destination, the
                        // comparison is against null.
                        if (Intrinsics.areEqual(ancestor, currentDestination == null ? result : currentDestination.parent)) {
                            return unit;
                        }
                    }
                } else {
                    return unit;
                }
            case 7:
                // Maps a back stack entry to the entry for wherever the owner's navigate call
                // leads.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) argument;
                Intrinsics.checkParameterNotNull(navBackStackEntry, "backStackEntry");
                NavDestination destination = navBackStackEntry.destination;
                if (!(destination instanceof NavDestination)) {
                    destination = null;
                }
                // A missing destination, or a null result from navigate, makes the case return
                // null.
                if (destination != null) {
                    Bundle arguments = navBackStackEntry.getArguments();
                    NavigatorProvider navigatorProvider = (NavigatorProvider) owner;
                    NavDestination target =
                            navigatorProvider.navigate(destination, arguments, (NavRouteArgs) payload);
                    if (target != null) {
                        // If navigate returns the same destination, the existing entry is reused.
                        if (target.equals(destination)) {
                            result = navBackStackEntry;
                            return result;
                        }
                        NavHostState navHostState = navigatorProvider.getState();
                        Bundle mergedArguments = target.mergeArguments(navBackStackEntry.getArguments());
                        NavRoute hostRoute = navHostState.route;
                        // Otherwise a new entry is built for the target with the merged arguments
                        // and the host route's context, lifecycle state and viewModelStore.
                        result = NavEntryFactory.create(hostRoute.context, target, mergedArguments, hostRoute.getLifecycleState(), hostRoute.viewModelStore);
                        return result;
                    }
                    return result;
                }
                return result;
            default:
                // The Throwable is not used. Both the signal and the disposable handle are
                // cancelled.
                Throwable failure = (Throwable) argument;
                ((CancellationSignal) owner).cancel();
                ((DisposableHandle) payload).cancel(null);
                return unit;
        }
    }
}
