/*
 * Turns each one-shot effect from the report detail view model into a UI action on the held
 * fragment: a navigation, a dialog, a promo, a scroll, an in-app review request or an activity
 * start. LaunchAndScrollRecordingEvent is tested before the cast to NavigationEvent. Everything
 * else goes through one instanceof chain in which at most one branch runs. Dialogs built here get
 * listener objects that hold the fragment, so a later button press can reach the screen or its
 * view model. Every path returns Unit.INSTANCE without suspending.
 */
package app.ui.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import databinding.ReportDetailBinding;
import popup.PromoDialog;
import app.sleep.entity.Recording;
import app.media.AppUtils;
import app.media.DialogClickListener;
import app.view.EditTextDialog;
import app.view.FragmentDialogClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The one-shot effects (NavigationEvents) of the report detail screen: kind 1 of
 * ReportEffectHandler, whose inlined Play review internals are here the review library's calls.
 */
public final class ReportEffectCollector implements FlowCollector {
    /**
     * The screen whose view model, binding and navigation controller the branches use; it is set
     * once in the constructor.
     */
    public final ReportDetailFragment fragment;

    public ReportEffectCollector(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * obj is typed Object, so a value that is neither LaunchAndScrollRecordingEvent nor a
     * NavigationEvent throws ClassCastException at the cast below.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        if (obj instanceof LaunchAndScrollRecordingEvent) {
            // The recording nearest to a graph touch: played when it may be, and scrolled to.
            RecordingsViewModel model = fragment.viewModel;
            // init fills this list already sorted in the chosen order, so the index found is the
            // recording's place in the order shown on screen.
            java.util.List<Recording> items = model.recordingItems.getValue();
            // This is a linear search by audio file path, and only the first match is used. With
            // an empty list, or no recording with that path, nothing plays and nothing scrolls.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).audioFilePath.equals(((LaunchAndScrollRecordingEvent) obj).path)) {
                    // The loader runs in place by calling invokeSuspend with Unit, the same call
                    // skipToPosition makes for autoplay.
                    new PageLoader(i, model, null).invokeSuspend(Unit.INSTANCE);
                    break;
                }
            }
            // Returning here keeps the event from being cast and matched again by the chain below.
            return Unit.INSTANCE;
        }
        // Each event type maps to one UI action. A type not listed falls through every
        // branch and does nothing.
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // The three id-carrying events differ only in the NavDirections they build. Each passes
        // its id through unchanged; ReportDetailToRecordingAction puts it in the bundle under the
        // reportId key.
        if (navigationEvent instanceof NavigateToRecordingDetailEvent) {
            NavigateToRecordingDetailEvent navigateToRecordingDetailEvent = (NavigateToRecordingDetailEvent) navigationEvent;
            long id = navigateToRecordingDetailEvent.id;
            ReportDetailToRecordingAction actionElseToRecordingAction = new ReportDetailToRecordingAction(id);
            AppUtils.navigateToCurrentFragment(fragment, actionElseToRecordingAction);
        } else if (navigationEvent instanceof NavigateToWakeUpMoodEvent) {
            NavigateToWakeUpMoodEvent navigateToWakeUpMoodEvent = (NavigateToWakeUpMoodEvent) navigationEvent;
            long id = navigateToWakeUpMoodEvent.id;
            ReportDetailToWakeUpMoodAction reportDetailToWakeUpMoodAction = new ReportDetailToWakeUpMoodAction(id);
            AppUtils.navigateToCurrentFragment(fragment, reportDetailToWakeUpMoodAction);
        } else if (navigationEvent instanceof NavigateToNotesEvent) {
            NavigateToNotesEvent navigateToNotesEvent = (NavigateToNotesEvent) navigationEvent;
            long id = navigateToNotesEvent.id;
            ReportDetailToNotesAction reportDetailToNotesAction = new ReportDetailToNotesAction(id);
            AppUtils.navigateToCurrentFragment(fragment, reportDetailToNotesAction);
        } else if (navigationEvent instanceof ShowDeleteReportDialogEvent) {
            ReportDetailFragment reportDetailFragment2 = fragment;
            Context context = reportDetailFragment2.M();
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(R.string.dialog_delete_report_title);
            // Listener index 0 makes the positive button send
            // ConfirmDeleteReportClickedEvent.
            dialogBuilder.setPositiveButton(R.string.dialog_delete_positive_button, new ReportDetailDialogClickListener(reportDetailFragment2, 0));
            // A null listener means the negative button only closes the dialog and sends
            // no event.
            dialogBuilder.setNegativeButton(R.string.dialog_delete_negative_button, null);
            dialogBuilder.show();
        } else if (navigationEvent instanceof NavigateUpEvent) {
            // Leaves the report detail screen through the navigation controller's up action; no
            // result is sent back.
            NavHostFragment.findNavController(fragment).navigateUp();
        } else {
            Task task;
            if (navigationEvent instanceof RequestInAppReviewEvent) {
                ReportDetailFragment reportDetailFragment3 = fragment;
                Context activityContext = reportDetailFragment3.L().getApplicationContext();
                Context applicationContext = activityContext.getApplicationContext();
                // The application context is used when available; the other context is the
                // fallback only when it is null.
                Context reviewContext = applicationContext != null ? applicationContext : activityContext;
                // A new ReviewManager is made for each request. The listener gets this same
                // instance, so the ReviewInfo from the task is launched through the manager that
                // requested it.
                ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                // requestReviewFlow only fetches a ReviewInfo; nothing is shown until the listener
                // launches the flow on success.
                task = reviewManager.requestReviewFlow();
                // This listener runs when the task completes.
                task.addOnCompleteListener(new ReviewFlowListener(reviewManager, reportDetailFragment3));
            } else if (navigationEvent instanceof ShowFirstPromoEvent) {
                Context context2 = fragment.M();
                // A null string would throw here, before the dialog is built.
                String string = fragment.getString(R.string.promo_modal_1);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ReportDetailFragment reportDetailFragment5 = fragment;
                // ReportDetailAction kind 0 goes with this first promo and kind 1 with the
                // zip-sharing promo below, so one class serves both dialogs.
                ReportDetailAction reportDetailAction2 = new ReportDetailAction(reportDetailFragment5, 0);
                new PromoDialog(context2, string, reportDetailAction2).show();
            } else {
                // The callback holds the recording, so the confirmed text comes back as
                // ConfirmRenameRecordingClickedEvent for this same recording.
                if (navigationEvent instanceof ShowRenameRecordingDialog) {
                    ReportDetailFragment fragment2 = fragment;
                    Recording recording = ((ShowRenameRecordingDialog) navigationEvent).recording;
                    Context context3 = fragment2.M();
                    RenameRecordingCallback nameDialogListener = new RenameRecordingCallback(fragment2, recording);
                    EditTextDialog nameDialog = new EditTextDialog(context3, R.string.dialog_recording_rename_title, nameDialogListener);
                    String name = recording.name;
                    // The recording name must be non-null. A null name throws before the
                    // dialog is shown.
                    Intrinsics.checkNotNullParameter(name, "value");
                    // The field is prefilled with the current name, so confirming without edits
                    // sends the name unchanged.
                    nameDialog.input.setText(name);
                    nameDialog.show();
                } else if (navigationEvent instanceof NavigateToShareEvent) {
                    NavigateToShareEvent navigateToShareEvent = (NavigateToShareEvent) navigationEvent;
                    // The navigation action takes a primitive long array, so the id
                    // collection is converted first.
                    long[] longArray = CollectionsKt.toLongArray(navigateToShareEvent.recordingIds);
                    ReportDetailToShareAction reportDetailToShareAction = new ReportDetailToShareAction(longArray);
                    AppUtils.navigateToCurrentFragment(fragment, reportDetailToShareAction);
                } else {
                    if (navigationEvent instanceof ShowDeleteRecordingDialog) {
                        ReportDetailFragment deleteRecordingFragment = fragment;
                        // The listener holds this one recording. The bulk delete dialog below gets
                        // only the fragment and an index.
                        Recording recordingToDelete = ((ShowDeleteRecordingDialog) navigationEvent).recording;
                        Context deleteRecordingContext = deleteRecordingFragment.M();
                        MaterialAlertDialogBuilder deleteRecordingBuilder = new MaterialAlertDialogBuilder(deleteRecordingContext, R.style.AlertDialogTheme);
                        deleteRecordingBuilder.setTitle(2131886194);
                        // Both recording-delete dialogs use the platform ok string for the
                        // positive button, while the report delete dialog uses its own delete
                        // text.
                        deleteRecordingBuilder.setPositiveButton(android.R.string.ok, new FragmentDialogClickListener(deleteRecordingFragment, recordingToDelete, 1));
                        deleteRecordingBuilder.setNegativeButton(R.string.dialog_delete_negative_button, null);
                        deleteRecordingBuilder.show();
                    } else if (navigationEvent instanceof ShowDeleteRecordingsDialogEvent) {
                        ReportDetailFragment reportDetailFragment6 = fragment;
                        Context context4 = reportDetailFragment6.M();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context4, R.style.AlertDialogTheme);
                        builder.setTitle(R.string.dialog_delete_recording_title);
                        // Listener index 1 makes the positive button send
                        // ConfirmDeleteRecordingsClickedEvent.
                        builder.setPositiveButton(android.R.string.ok, new ReportDetailDialogClickListener(reportDetailFragment6, 1));
                        builder.setNegativeButton(R.string.dialog_delete_negative_button, null);
                        builder.show();
                    } else {
                        if (navigationEvent instanceof ShowSecondPromoEvent) {
                            ReportDetailFragment secondPromoFragment = fragment;
                            Context context5 = secondPromoFragment.M();
                            String promoText = secondPromoFragment.getString(2131886141);
                            Intrinsics.checkNotNullExpressionValue(promoText, "getString(...)");
                            ReportDetailAction secondPromoAction = new ReportDetailAction(secondPromoFragment, 1);
                            new PromoDialog(context5, promoText, secondPromoAction).show();
                        } else if (navigationEvent instanceof NavigateToActionEvent) {
                            // ActionOnlyNavDirections carries only the action id, so the
                            // destination gets an empty argument bundle.
                            ActionOnlyNavDirections navigateAction = new ActionOnlyNavDirections(2131230805);
                            AppUtils.navigateToCurrentFragment(fragment, navigateAction);
                        } else if (navigationEvent instanceof ScrollRecordingsToPositionEvent) {
                            ReportDetailBinding reportDetailBinding4 = fragment.binding;
                            // Throws if the binding is null when this event arrives.
                            Intrinsics.checkNotNull(reportDetailBinding4);
                            // scrollToPosition only brings that list position into view; it plays
                            // nothing, unlike the LaunchAndScrollRecordingEvent path above.
                            reportDetailBinding4.recyclerView.scrollToPosition(((ScrollRecordingsToPositionEvent) navigationEvent).position);
                        } else if (navigationEvent instanceof ShowInfoDialogEvent) {
                            // This is a framework AlertDialog with the same theme, not the
                            // Material builder used by the other dialogs; DialogClickListener kind
                            // 1 handles its single button.
                            Context context8 = fragment.M();
                            // The positive button gets a listener, and no negative button
                            // is added.
                            Dialog create = new AlertDialog.Builder(context8, R.style.AlertDialogTheme).setTitle(R.string.file_sharing_dialog_title).setMessage(R.string.file_sharing_dialog_description).setPositiveButton(android.R.string.ok, new DialogClickListener(1)).create();
                            Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                            create.show();
                        } else if (navigationEvent instanceof StartSendRecordingsZipIntent) {
                            // Android throws ActivityNotFoundException here when no
                            // installed app can handle the intent.
                            fragment.startActivity(((StartSendRecordingsZipIntent) navigationEvent).intent);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
