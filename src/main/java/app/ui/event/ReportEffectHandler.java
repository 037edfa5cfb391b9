/*
 * Flow collector for the report-detail fragment that turns emitted values into screen changes,
 * with kind choosing one of two roles. Kind 0 takes a cursor position and mirrors it onto the
 * waveform of the recording row at the view model's current index. It clears that cursor for -1,
 * or when the index lies outside the layout manager's T0()..U0() range. Any other kind handles
 * one-shot effects. It hands the index of a recording matched by file path to a PageLoader, or
 * turns a NavigationEvent into navigation, a dialog, a promo, a scroll, a started intent or a
 * RequestInAppReviewEvent request. Each emit returns Unit without suspending, and fragment state
 * is read at emit time, so collection must only run while the binding and view model are set.
 */
package app.ui.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import app.databinding.ReportDetailBinding;
import popup.PromoDialog;
import app.sleep.entity.Recording;
import app.media.AppUtils;
import app.util.DialogClickListener;
import app.view.EditTextDialog;
import app.view.FragmentDialogClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReportEffectHandler implements FlowCollector {

    /**
     * 0 selects cursor mirroring. Any other value selects the effect branch, which casts every
     * value that is not a LaunchAndScrollRecordingEvent to NavigationEvent.
     */
    public final int kind;
    public final ReportDetailFragment fragment;

    public ReportEffectHandler(ReportDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RecordingViewHolder recordingViewHolder;
        switch (kind) {
            case 0:
                // Uses the same -1 convention as the chart cursor in CursorPositionUpdate.
                float floatValue = ((Number) obj).floatValue();
                ReportDetailFragment reportDetailFragment = fragment;
                ReportDetailViewModel reportDetailViewModel = reportDetailFragment.viewModel;
                if (reportDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The current row index is read from the view model's state holder on each emit,
                // not captured earlier, so the cursor follows the row that is current when the
                // value arrives.
                int intValue = ((Number) ((M5.d0_2) reportDetailViewModel.currentIndexState.s).k()).intValue();
                ReportDetailBinding reportDetailBinding = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding);
                // Stays null unless the recycler uses a LinearLayoutManager; with any other
                // manager the whole update is skipped.
                LinearLayoutManager linearLayoutManager = null;
                RecyclerView.LayoutManager layoutManager = reportDetailBinding.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    ReportDetailBinding reportDetailBinding2 = reportDetailFragment.binding;
                    Intrinsics.checkNotNull(reportDetailBinding2);
                    // The holder obtained for intValue is used only if it is a
                    // RecordingViewHolder; null or any other holder type skips the update.
                    y1.o0_2 viewHolder = reportDetailBinding2.recyclerView.I(intValue);
                    if (viewHolder instanceof RecordingViewHolder) {
                        recordingViewHolder = (RecordingViewHolder) viewHolder;
                    } else {
                        recordingViewHolder = null;
                    }
                    if (recordingViewHolder != null) {
                        // If the row has no waveformView, the calls below throw
                        // NullPointerException.
                        WaveformView waveformView = (WaveformView) recordingViewHolder.a.findViewById(R.id.waveformView);
                        // The value is compared exactly with -1.0f, so only the sentinel itself
                        // clears the cursor. Any other negative value is treated as a position.
                        if (floatValue == -1.0f) {
                            waveformView.clearCursor();
                        } else if (linearLayoutManager.T0() <= intValue && linearLayoutManager.U0() >= intValue) {
                            waveformView.setCursorPosition(floatValue);
                        } else {
                            waveformView.clearCursor();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Tested before the NavigationEvent cast below, so a launch-and-scroll value never
                // reaches that cast.
                if (obj instanceof LaunchAndScrollRecordingEvent) {
                    // The recording nearest to a graph touch: played when it may be, and scrolled to.
                    RecordingsViewModel model = fragment.viewModel;
                    // The list is read once per emit and searched from the start.
                    java.util.List<Recording> items = model.recordingItems.getValue();
                    for (int i = 0; i < items.size(); i++) {
                        // The first item whose audioFilePath equals the event path wins, and later
                        // duplicates are ignored; with no match nothing happens. equals is called
                        // on the item's path, so an item with a null path throws
                        // NullPointerException.
                        if (items.get(i).audioFilePath.equals(((LaunchAndScrollRecordingEvent) obj).path)) {
                            // The matching index and the model are passed to PageLoader. Its body
                            // then runs directly here through invokeSuspend, and its result is
                            // discarded.
                            new PageLoader(i, model, null).invokeSuspend(Unit.INSTANCE);
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Any value that reaches this point must be a NavigationEvent, or this cast throws
                // ClassCastException.
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                // Branches are tried in order and at most one runs. A NavigationEvent subtype not
                // listed passes every test and does nothing.
                if (navigationEvent instanceof NavigateToRecordingDetailEvent) {
                    NavigateToRecordingDetailEvent navigateToRecordingDetailEvent = (NavigateToRecordingDetailEvent) navigationEvent;
                    // Only the id is taken from the event and passed to the navigation action; the
                    // mood and notes branches below follow the same pattern.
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
                    B0.W_2 dialogBuilder = new B0.W_2(context, R.style.AlertDialogTheme);
                    dialogBuilder.s(R.string.dialog_delete_report_title);
                    // The button labelled dialog_delete_positive_button gets
                    // ReportDetailDialogClickListener index 0, so confirming sends the
                    // delete-report event. The button labelled dialog_delete_negative_button gets
                    // a null listener.
                    dialogBuilder.v(R.string.dialog_delete_positive_button, new ReportDetailDialogClickListener(reportDetailFragment2, 0));
                    dialogBuilder.u(R.string.dialog_delete_negative_button, null);
                    dialogBuilder.w();
                } else if (navigationEvent instanceof NavigateUpEvent) {
                    h4.b_2.s(fragment).o();
                } else {
                    // Only the RequestInAppReviewEvent branch assigns and uses task.
                    n3.o_2 task;
                    if (navigationEvent instanceof RequestInAppReviewEvent) {
                        ReportDetailFragment reportDetailFragment3 = fragment;
                        // getApplicationContext is called twice. The second result is used unless
                        // it is null, in which case the first is kept.
                        Context activityContext = reportDetailFragment3.L().getApplicationContext();
                        Context applicationContext = activityContext.getApplicationContext();
                        Context reviewContext = applicationContext != null ? applicationContext : activityContext;
                        O1.C_2 reviewManager = new O1.C_2(new X3.f_2(reviewContext));
                        X3.f_2 reviewService = (X3.f_2) reviewManager.t;
                        B4.a_2 logger = X3.f_2.c;
                        logger.i("requestInAppReview (%s)", reviewService.b);
                        // When reviewService.a is null, a failed task is built at once and no
                        // request is posted.
                        if (reviewService.a == null) {
                            Object[] noArgs = new Object[0];
                            // Level 6 is Log.ERROR, so the message is formatted only when error
                            // logging is enabled for the PlayCore tag.
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        B4.a_2.l(logger.t,
                                        "Play Store app is either not installed or not the official version", noArgs));
                            }
                            Locale locale = Locale.getDefault();
                            // -1 serves both as the code shown in the text and as the lookup key
                            // into Z3.a_2.a and Z3.a_2.b.
                            Integer errorCode = -1;
                            HashMap errorMessages = Z3.a_2.a;
                            Integer errorKey = -1;
                            // If the message map has no key -1, the result is "Review Error(-1): "
                            // with nothing after the colon. Otherwise the mapped message is
                            // followed by a suffix built from Z3.a_2.b.
                            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                    !errorMessages.containsKey(errorKey) ? ""
                                    : (String) errorMessages.get(errorKey)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) Z3.a_2.b.get(errorKey) + ")");
                            // Status code -1 and this message form the failed result that task
                            // carries.
                            Status status = new Status(-1, message, null, null);
                            task = h4.b_2.t(new U2.f_2(status));
                        } else {
                            n3.h completionSource = new n3.h();
                            Y3.g_2 connection = reviewService.a;
                            X3.d_2 requestRunnable = new X3.d_2(reviewService, completionSource, completionSource, 0);
                            // The completion source is added to connection.e, and an object built
                            // from the connection and the source is attached to its task, all
                            // under lock f. This happens before the post below, so both are in
                            // place by the time the posted runnable runs.
                            synchronized (connection.f) {
                                connection.e.add(completionSource);
                                completionSource.a.b(new O1.C_2(connection, completionSource, 17, false));
                            }
                            synchronized (connection.f) {
                                // getAndIncrement bumps k on every request. A value above 0 before
                                // the bump only adds a debug log, written when level 3 (Log.DEBUG)
                                // is enabled.
                                if (connection.k.getAndIncrement() > 0) {
                                    B4.a_2 connectionLogger = connection.b;
                                    Object[] noArgs = new Object[0];
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Log.d("PlayCore", B4.a_2.l(connectionLogger.t, "Already connected to the service.", noArgs));
                                    }
                                }
                            }
                            // The request runnable is wrapped in a second runnable that is posted
                            // through connection.a(). task is the completion source's task, which
                            // is still pending when this branch ends.
                            X3.d_2 connectRunnable = new X3.d_2(connection, completionSource, requestRunnable, 1);
                            connection.a().post(connectRunnable);
                            task = completionSource.a;
                        }
                        // Reached by both paths, so the same D0.c_2 object built from the manager
                        // and the fragment is handed to task, whether task already failed or is
                        // pending.
                        task.b(new D0.c_2(reviewManager, 11, reportDetailFragment3));
                    } else if (navigationEvent instanceof ShowFirstPromoEvent) {
                        Context context2 = fragment.M();
                        // The first promo shows promo_modal_1 with ReportDetailAction index 0; the
                        // second promo below uses index 1.
                        String string = fragment.getString(R.string.promo_modal_1);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ReportDetailFragment reportDetailFragment5 = fragment;
                        ReportDetailAction reportDetailAction2 = new ReportDetailAction(reportDetailFragment5, 0);
                        new PromoDialog(context2, string, reportDetailAction2).show();
                    } else {
                        if (navigationEvent instanceof ShowRenameRecordingDialog) {
                            ReportDetailFragment fragment2 = fragment;
                            Recording recording = ((ShowRenameRecordingDialog) navigationEvent).recording;
                            Context context3 = fragment2.M();
                            K5.c_2 nameDialogListener = new K5.c_2(fragment2, 3, recording);
                            EditTextDialog nameDialog = new EditTextDialog(context3, R.string.dialog_recording_rename_title, nameDialogListener);
                            String name = recording.name;
                            Intrinsics.checkNotNullParameter(name, "value");
                            // The input is pre-filled with the current name. checkNotNullParameter
                            // above throws if the name is null, before the dialog opens.
                            nameDialog.input.setText(name);
                            nameDialog.show();
                        } else if (navigationEvent instanceof NavigateToShareEvent) {
                            NavigateToShareEvent navigateToShareEvent = (NavigateToShareEvent) navigationEvent;
                            // The event's ids become a long[] through m5.i_2.K0 for the share
                            // action.
                            long[] longArray = m5.i_2.K0(navigateToShareEvent.recordingIds);
                            ReportDetailToShareAction reportDetailToShareAction = new ReportDetailToShareAction(longArray);
                            AppUtils.navigateToCurrentFragment(fragment, reportDetailToShareAction);
                        } else {
                            if (navigationEvent instanceof ShowDeleteRecordingDialog) {
                                ReportDetailFragment deleteRecordingFragment = fragment;
                                Recording recordingToDelete = ((ShowDeleteRecordingDialog) navigationEvent).recording;
                                Context deleteRecordingContext = deleteRecordingFragment.M();
                                B0.W_2 deleteRecordingBuilder = new B0.W_2(deleteRecordingContext, R.style.AlertDialogTheme);
                                deleteRecordingBuilder.s(2131886194);
                                // The title comes from resource id 2131886194. The OK button
                                // passes the recording to FragmentDialogClickListener with index
                                // 1, and the button labelled dialog_delete_negative_button gets no
                                // listener.
                                deleteRecordingBuilder.v(android.R.string.ok, new FragmentDialogClickListener(deleteRecordingFragment, recordingToDelete, 1));
                                deleteRecordingBuilder.u(R.string.dialog_delete_negative_button, null);
                                deleteRecordingBuilder.w();
                            } else if (navigationEvent instanceof ShowDeleteRecordingsDialogEvent) {
                                ReportDetailFragment reportDetailFragment6 = fragment;
                                Context context4 = reportDetailFragment6.M();
                                B0.W_2 builder = new B0.W_2(context4, R.style.AlertDialogTheme);
                                builder.s(R.string.dialog_delete_recording_title);
                                // Index 1 makes the OK button send the delete-recordings event
                                // instead of the delete-report event.
                                builder.v(android.R.string.ok, new ReportDetailDialogClickListener(reportDetailFragment6, 1));
                                builder.u(R.string.dialog_delete_negative_button, null);
                                builder.w();
                            } else {
                                if (navigationEvent instanceof ShowSecondPromoEvent) {
                                    ReportDetailFragment secondPromoFragment = fragment;
                                    Context context5 = secondPromoFragment.M();
                                    // Text comes from resource id 2131886141. The action uses
                                    // index 1, which sets it apart from the first promo.
                                    String promoText = secondPromoFragment.getString(2131886141);
                                    Intrinsics.checkNotNullExpressionValue(promoText, "getString(...)");
                                    ReportDetailAction secondPromoAction = new ReportDetailAction(secondPromoFragment, 1);
                                    new PromoDialog(context5, promoText, secondPromoAction).show();
                                } else if (navigationEvent instanceof NavigateToActionEvent) {
                                    // The action is built from the numeric id 2131230805 instead
                                    // of a dedicated action class.
                                    r1.a_2 navigateAction = new r1.a_2(2131230805);
                                    AppUtils.navigateToCurrentFragment(fragment, navigateAction);
                                } else if (navigationEvent instanceof ScrollRecordingsToPositionEvent) {
                                    ReportDetailBinding reportDetailBinding4 = fragment.binding;
                                    Intrinsics.checkNotNull(reportDetailBinding4);
                                    // The event's position is passed unchanged to the recycler's
                                    // k0.
                                    reportDetailBinding4.recyclerView.k0(((ScrollRecordingsToPositionEvent) navigationEvent).position);
                                } else if (navigationEvent instanceof ShowInfoDialogEvent) {
                                    Context context8 = fragment.M();
                                    // Built with the platform AlertDialog instead of B0.W_2;
                                    // DialogClickListener(1) handles the OK button.
                                    Dialog create = new AlertDialog.Builder(context8, R.style.AlertDialogTheme).setTitle(R.string.file_sharing_dialog_title).setMessage(R.string.file_sharing_dialog_description).setPositiveButton(android.R.string.ok, new DialogClickListener(1)).create();
                                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                                    create.show();
                                } else if (navigationEvent instanceof StartSendRecordingsZipIntent) {
                                    // The intent is started as given. If no activity can handle
                                    // it, the platform throws ActivityNotFoundException.
                                    fragment.startActivity(((StartSendRecordingsZipIntent) navigationEvent).intent);
                                }
                            }
                        }
                    }
                }
                // Every navigation branch returns here, including event types that matched no
                // branch.
                return Unit.INSTANCE;
        }
    }
}
