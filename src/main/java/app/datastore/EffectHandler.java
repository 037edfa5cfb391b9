/*
 * Reacts to each value collected from a flow on behalf of one receiver object, and the integer id
 * given at construction picks the branch. Each branch casts the receiver and the value to the
 * types it expects. It then navigates, shows a dialog or sheet, starts an activity, updates a
 * state flow, forwards to a channel or launches a view-model coroutine. Most branches return Unit
 * so collection goes on, but branches 3 and 4 may return the coroutine suspension marker. Branch 1
 * stores the value and aborts the flow. The id must match the receiver's type, because a mismatch
 * fails at that branch's first cast.
 */
package app.datastore;

import alarm.AlarmEvent;
import alarm.DisableAlarm;
import alarm.PermissionDenied;

import app.actions.StartFeedbackIntent;

import alert.DialogParams;
import alert.StringUtils;

import analytics.CrashReporter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.U_2;

import app.billing.NoOpActionW;
import app.billing.NoOpActionX;
import app.billing.NoOpActionY;
import app.billing.NoOpActionZ;
import billing.PurchasesEvent;
import app.billing.PurchasesState;
import app.billing.PurchasesViewModel;

import binding.KeyProvider;

import callbacks.DialogAction;

import channels.ChannelOwner;
import channels.SendScope;

import collection.CursorUtil;

import com.briletix.sleepcenter.App;
import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;
import com.briletix.sleepcenter.home.factorsSelection.FactorsSelectionFragment;
import com.briletix.sleepcenter.main.MainActivity;
import com.briletix.sleepcenter.more.FaqFragment;
import com.briletix.sleepcenter.purchases.PurchasesFragment;
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;
import com.briletix.sleepcenter.settings.SettingsFragment;
import com.briletix.sleepcenter.settings.factors.FactorsFragment;
import com.briletix.sleepcenter.settings.reminder.ReminderFragment;
import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;
import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;
import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment;
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;

import common.PeriodUtil;

import core.Unit;

import coroutine.Continuation;

import device.ServiceLocator;

import app.sleep.entity.Factor;
import app.sleep.entity.Recording;

import factors.FactorsEvent;
import factors.OpenAddFactorDialog;
import app.settings.factors.OpenDeleteFactorDialog;

import app.garveTia.ui.ClearFlagEvent;
import app.garveTia.ui.DismissEvent;
import app.garveTia.ui.NavigateToShareEvent;
import favorites.RecordingEvent;
import app.garveTia.ui.ShareRecordingsNavDirections;
import favorites.ShowPromoEvent;
import app.garveTia.ui.ShowRenameRecordingDialogEvent;
import app.garveTia.ui.StartSendRecordingsZipEvent;

import flow.FlowCollector;
import flow.StateFlowImpl;

import flowinternal.AbortFlowException;

import app.gltexture.BitWriter;
import app.gltexture.NewsBinding;
import app.gltexture.RunnableTask;

import app.handlers.CallbackFunction;

import history.HistoryClickListener;
import history.HistoryEvent;
import history.HistoryItemClicked;
import app.history.ui.ReportDetailNavAction;
import history.ShowDeleteConfirmation;

import app.main.home.LoadCurrentSession;
import app.main.home.MainViewModel;
import app.main.home.UnfinishedReportCheck;

import java.util.ArrayList;
import java.util.List;

import jvm.Intrinsics;
import jvm.ObjectRef;

import launcher.CoroutineHelper;

import layout.PromoBinding;

import lists.ListUtils;

import logging.Logger;

import app.maintenance.RecordingState;
import app.maintenance.SleepMonitor;
import app.maintenance.StartDestination;

import app.media.AppUtils;
import media.NoOpClickListener;

import app.nav.NavigateAction;

import permissions.PermissionHelper;

import popup.PromoDialog;

import recording.RecordingShareEvent;
import recording.ShareError;
import app.recording.StartSendRecordingsIntent;

import recordingstatus.SleepRecordingStatus;

import report.NavigationEvent2;
import app.reportflow.ReportDataSource;

import reportsync.ReportSyncTrigger;

import sensitivity.ScrollToWaveform;
import sensitivity.SensitivityEvent;
import sensitivity.SensitivityTextShown;
import settings.sensitivity.viewmodel.UpdateWaveform;

import settingsflow.DisableSwitch;
import settingsflow.NavToFactors;
import settingsflow.NavToReminder;
import settingsflow.NavToSensitivity;
import settingsflow.NavToSleepRecording;
import app.settings.flow.NavToTimeToSleep;
import settingsflow.OpenTimeToSleep;
import settingsflow.SettingsEvent;
import settingsflow.ShowAlertEvent;

import sheet.SheetCallback;
import sheet.SheetHost;

import torrefen.RequestAudioPermission;
import torrefen.TorreFenEvent;
import torrefen.TorreFenPermissionDenied;

import suspend.CoroutineSingletons;

import app.trash.ConfirmDialogClickListener;
import trash.DeleteAllEvent;
import trash.ResetEvent;
import trash.TrashEvent;

import view.DialogClickListener;
import app.view.EditTextDialog;

/**
 * One collector class serves many screens. Ids 0 to 17 each have their own case, and every other
 * id falls to the default branch, which handles TorreFenFragment events.
 */
public final class EffectHandler implements FlowCollector {
    /**
     * Fixed at construction, so one instance always runs the same branch for every value it
     * collects.
     */
    public final int id;
    /**
     * The object the chosen branch acts on, such as a fragment, view model, data source, channel
     * scope or ObjectRef, depending on id.
     */
    public final Object receiver;

    public EffectHandler(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Called once per emitted value and follows the suspend-function convention. Returning Unit
     * means the value is fully handled. Returning CoroutineSingletons.COROUTINE_SUSPENDED tells
     * the caller that work is still pending and that the collector will be resumed through
     * continuation.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Kept so branches 3 and 4 can compare the results of their suspending calls against the
        // suspension marker.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Serves as the false result when branch 2 computes its running flag.
        boolean defaultValue = false;
        Object unit = Unit.INSTANCE;
        // Each branch casts this to its own receiver type. A receiver of the wrong type for the id
        // throws ClassCastException only when that branch first runs.
        Object target = this.receiver;
        switch (this.id) {
            case 0:
                // Every TimeToSleepEvent leads from the time-to-sleep screen to the factors
                // screen.
                if (((TimeToSleepEvent) value) instanceof TimeToSleepEvent) {
                    AppUtils.navigateToCurrentFragment((TimeToSleepFragment) target, new NavigateAction(R.id.action_timeToSleepFragment_to_factorsFragment));
                }
                return unit;
            case 1:
                // keeps the first value and stops collecting
                ((ObjectRef) target).element = value;
                // Throwing instead of returning ends the upstream flow after its first element.
                // The exception carries this collector so that the code catching it can tell this
                // abort from others.
                throw new AbortFlowException(this);
            case 2: {
                RecordingState recordingState = (RecordingState) value;
                // The state name goes to the debug log and to a crash-report custom key, so a
                // crash report shows the last recording state.
                Logger.debug(StringUtils.concat("SleepCenter state: ", recordingState.name()));
                CrashReporter.getInstance().setCustomKey("SleepCenterState", recordingState.name());
                StateFlowImpl runningState = ((SleepMonitor) target).runningState;
                // Running is true for every state except INITIALIZED and STOPPED. For example,
                // STOPPED gives false, and any state other than those two gives true.
                Boolean running = recordingState != RecordingState.INITIALIZED && recordingState != RecordingState.STOPPED ? true : defaultValue;
                runningState.getClass();
                // Publishes the flag on the monitor's runningState flow, so observers of that flow
                // see every state change.
                runningState.updateState(null, running);
                return unit;
            }
            case 3: {
                // Forwards each value into the scope's channel. The send may suspend while the
                // channel cannot take the value yet, and that suspension passes back-pressure to
                // the upstream flow.
                Object sendResult = ((ChannelOwner) ((SendScope) target)).channel.send(value, continuation);
                // If send suspended, the marker is handed back so this collector suspends as well;
                // otherwise the value was delivered and Unit is returned.
                return sendResult == coroutineSingletons ? sendResult : unit;
            }
            case 4: {
                ReportDataSource reportDataSource = (ReportDataSource) target;
                // Reload is skipped while loadState holds a NavigationEvent2, so a trigger
                // arriving in that state does nothing.
                if (!(reportDataSource.loadState.get() instanceof NavigationEvent2)) {
                    // Each trigger reloads with true as the flag. A suspended reload makes this
                    // call return the suspension marker instead of Unit.
                    Object reloadResult = ReportDataSource.reload(reportDataSource, true, continuation);
                    if (reloadResult == coroutineSingletons) {
                        unit = reloadResult;
                    }
                }
                return unit;
            }
            case 5: {
                RecordingEvent recordingEvent = (RecordingEvent) value;
                // Screen events are matched by type in this order, and an event of none of these
                // types is ignored.
                if (recordingEvent instanceof NavigateToShareEvent) {
                    GarveTiaFragment garveTiaFragment = (GarveTiaFragment) target;
                    // The id list is turned into a primitive long array, which is what the
                    // navigation directions take.
                    long[] recordingIds = ListUtils.toLongArray(((NavigateToShareEvent) recordingEvent).recordingIds);
                    AppUtils.navigateToCurrentFragment(garveTiaFragment, new ShareRecordingsNavDirections(recordingIds));
                } else if (recordingEvent instanceof ShowRenameRecordingDialogEvent) {
                    GarveTiaFragment garveTiaFragment = (GarveTiaFragment) target;
                    Recording recording = ((ShowRenameRecordingDialogEvent) recordingEvent).recording;
                    garveTiaFragment.getClass();
                    Context context = garveTiaFragment.requireContext();
                    // The dialog's callback captures the fragment and the recording together, so
                    // whatever name is entered is applied to that recording.
                    EditTextDialog renameDialog = new EditTextDialog(context, 2131886491, new CallbackFunction(garveTiaFragment, 2, recording));
                    String name = recording.name;
                    // Fails fast if the recording's name is null, before the input field is filled
                    // with it.
                    Intrinsics.checkNotNullParameter(name, "value");
                    renameDialog.input.setText(name);
                    renameDialog.show();
                } else if (recordingEvent instanceof DismissEvent) {
                    Context context = ((GarveTiaFragment) target).requireContext();
                    // Shows a one-button alert. Branch 7 builds the same title, message, style and
                    // listener for ShareError.
                    Dialog dialog = new AlertDialog.Builder(context, 2131951619).setTitle(2131886209).setMessage(2131886212).setPositiveButton(android.R.string.ok, new NoOpClickListener(1)).create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    dialog.show();
                } else if (recordingEvent instanceof ShowPromoEvent) {
                    GarveTiaFragment garveTiaFragment = (GarveTiaFragment) target;
                    garveTiaFragment.getClass();
                    Context context = garveTiaFragment.requireContext();
                    String promoText = garveTiaFragment.getString(2131886141);
                    Intrinsics.checkNotNullExpressionValue(promoText, "getString(...)");
                    // The promo dialog gets a FactoryProducer bound to the fragment as its action
                    // handler.
                    new PromoDialog(context, promoText, new FactoryProducer(7, garveTiaFragment)).show();
                } else if (recordingEvent instanceof StartSendRecordingsZipEvent) {
                    ((GarveTiaFragment) target).startActivity(((StartSendRecordingsZipEvent) recordingEvent).intent);
                } else if (recordingEvent instanceof ClearFlagEvent) {
                    AppUtils.navigateToCurrentFragment((GarveTiaFragment) target, new NavigateAction(R.id.action_favorites_to_home));
                }
                return unit;
            }
            case 6: {
                HistoryEvent historyEvent = (HistoryEvent) value;
                HistoryFragment historyFragment = (HistoryFragment) target;
                // A clicked item opens its report detail, with false passed alongside the item id.
                if (historyEvent instanceof HistoryItemClicked) {
                    long itemId = ((HistoryItemClicked) historyEvent).item.id;
                    AppUtils.navigateToCurrentFragment(historyFragment, new ReportDetailNavAction(false, itemId));
                } else if (historyEvent instanceof ShowDeleteConfirmation) {
                    Context context = historyFragment.requireContext();
                    // The confirmation's positive button runs HistoryClickListener with the
                    // fragment and 0. The negative button gets no listener attached.
                    BitWriter builder = new BitWriter(context, 2131951619);
                    builder.setMessage(2131886198);
                    builder.setPositiveButton(android.R.string.ok, new HistoryClickListener(historyFragment, 0));
                    builder.setNegativeButton(2131886152, null);
                    builder.show();
                }
                return unit;
            }
            case 7: {
                RecordingShareEvent recordingShareEvent = (RecordingShareEvent) value;
                // Share events either start the prepared send intent or show the same error alert
                // as DismissEvent in branch 5.
                if (recordingShareEvent instanceof StartSendRecordingsIntent) {
                    ((ShareRecordingsFragment) target).startActivity(((StartSendRecordingsIntent) recordingShareEvent).intent);
                } else if (recordingShareEvent instanceof ShareError) {
                    Context context = ((ShareRecordingsFragment) target).requireContext();
                    Dialog dialog = new AlertDialog.Builder(context, 2131951619).setTitle(2131886209).setMessage(2131886212).setPositiveButton(android.R.string.ok, new NoOpClickListener(1)).create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    dialog.show();
                }
                return unit;
            }
            case 8:
                // Each ReportSyncTrigger opens a text-input dialog, and its result goes to a
                // DialogAction bound to the selection fragment with 4.
                if (((ReportSyncTrigger) value) instanceof ReportSyncTrigger) {
                    FactorsSelectionFragment factorsSelectionFragment = (FactorsSelectionFragment) target;
                    Context context = factorsSelectionFragment.requireContext();
                    new EditTextDialog(context, 2131886109, new DialogAction(4, factorsSelectionFragment)).show();
                }
                return unit;
            case 9: {
                // Only ordinals 3, 7, 8 and 9 of StartDestination cause any action, and every
                // other destination is ignored.
                int ordinal = ((StartDestination) value).ordinal();
                MainViewModel mainViewModel = (MainViewModel) target;
                if (ordinal != 3) {
                    if (ordinal != 7) {
                        if (ordinal != 8) {
                            if (ordinal == 9) {
                                MainViewModel.handleDestination(mainViewModel);
                            }
                        } else {
                            mainViewModel.getClass();
                            // Ordinal 8 loads the current session in a coroutine launched in the
                            // scope returned by U_2.h for this view model.
                            CoroutineHelper.launch(U_2.h(mainViewModel), null, 0, new LoadCurrentSession(mainViewModel, null), 3);
                        }
                    } else {
                        mainViewModel.getClass();
                        // Ordinal 7 runs the unfinished-report check the same way, in its own
                        // coroutine.
                        CoroutineHelper.launch(U_2.h(mainViewModel), null, 0, new UnfinishedReportCheck(mainViewModel, null), 3);
                    }
                } else {
                    // Ordinal 3 sets navigationFlag to true, and ordinal 9 hands over to
                    // handleDestination.
                    StateFlowImpl navigationFlag = mainViewModel.navigationFlag;
                    Boolean bool = Boolean.TRUE;
                    navigationFlag.getClass();
                    navigationFlag.updateState(null, bool);
                }
                return unit;
            }
            case 10: {
                StartFeedbackIntent startFeedbackIntent = (StartFeedbackIntent) value;
                // Starts the intent the event carries, from the FAQ fragment.
                if (startFeedbackIntent instanceof StartFeedbackIntent) {
                    ((FaqFragment) target).startActivity(startFeedbackIntent.intent);
                }
                return unit;
            }
            case 11: {
                PurchasesEvent purchasesEvent = (PurchasesEvent) value;
                PurchasesFragment purchasesFragment = (PurchasesFragment) target;
                // Builds a bottom sheet holding two strings and a WebView page loaded from the
                // app's bundled assets.
                if (purchasesEvent instanceof NoOpActionZ) {
                    String title = purchasesFragment.getString(2131886533);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String explanation = purchasesFragment.getString(2131886534);
                    Intrinsics.checkNotNullExpressionValue(explanation, "getString(...)");
                    Context context = purchasesFragment.requireContext();
                    TypedValue typedValue = new TypedValue();
                    // Uses the theme's resource for the attribute when it resolves; otherwise it
                    // falls back to a fixed style.
                    int theme = context.getTheme().resolveAttribute(2130903174, typedValue, true) ? typedValue.resourceId : 2131952216;
                    SheetHost sheetHost = new SheetHost(context, theme);
                    // The sheet can be dismissed with back or by touching outside it.
                    sheetHost.cancelable = true;
                    sheetHost.canceledOnTouchOutside = true;
                    sheetHost.callback = new SheetCallback(sheetHost);
                    sheetHost.getBehavior().setState(1);
                    sheetHost.lightNavigation = sheetHost.getContext().getTheme().obtainStyledAttributes(new int[]{2130903501}).getBoolean(0, false);
                    sheetHost.lightNavigation = sheetHost.getContext().getTheme().obtainStyledAttributes(new int[]{2130903501}).getBoolean(0, false);
                    // The fragment's layout inflater is created lazily and cached on the fragment,
                    // so later events reuse it.
                    LayoutInflater layoutInflater = purchasesFragment.layoutInflater;
                    if (layoutInflater == null) {
                        layoutInflater = purchasesFragment.onGetLayoutInflater(null);
                        purchasesFragment.layoutInflater = layoutInflater;
                    }
                    // Inflated without a parent, because the sheet adopts the view as its content
                    // through setContentView.
                    View sheetView = layoutInflater.inflate(2131427376, null, false);
                    TextView titleView = (TextView) sheetView.findViewById(R.id.markerTitle);
                    TextView explanationView = (TextView) sheetView.findViewById(R.id.markerExplanation);
                    WebView webView = (WebView) sheetView.findViewById(R.id.webView);
                    titleView.setText(title);
                    explanationView.setText(explanation);
                    // JavaScript is enabled for the page, and a background of 0 (transparent) lets
                    // the sheet's own background show through.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setBackgroundColor(0);
                    webView.loadUrl("file:///android_asset/instructions/sc_instructions.html#extension_torrefen");
                    sheetHost.setContentView(sheetView);
                    sheetHost.show();
                } else if (purchasesEvent instanceof NoOpActionY) {
                    purchasesFragment.getClass();
                    try {
                        PurchasesViewModel purchasesViewModel = purchasesFragment.viewModel;
                        if (purchasesViewModel == null) {
                            // The viewModel field must be set before this event arrives. Otherwise
                            // the uninitialized-property exception escapes, because the handler
                            // below catches only ActivityNotFoundException.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String sku;
                        if (((PurchasesState) ((StateFlowImpl) purchasesViewModel.stateStore.flow).getValue()).hasMonthlySubscription) {
                            sku = "fullversion.subscription.monthly";
                        } else {
                            PurchasesViewModel purchasesViewModel2 = purchasesFragment.viewModel;
                            if (purchasesViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            sku = ((PurchasesState) ((StateFlowImpl) purchasesViewModel2.stateStore.flow).getValue()).hasYearlySubscription ? "fullversion.subscription.yearly" : "";
                        }
                        // The sku and the running context's package name are appended as query
                        // parameters.
                        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + purchasesFragment.requireContext().getPackageName());
                        purchasesFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the VIEW intent, the failure is logged with its
                        // stack trace instead of crashing the collector.
                        Logger.error("ERROR: Showing manage subscriptions failed! ".concat(PeriodUtil.stackTrace(e)));
                    }
                } else if (purchasesEvent instanceof NoOpActionW) {
                    // Leaves the purchases screen for home.
                    AppUtils.navigateToCurrentFragment(purchasesFragment, new NavigateAction(R.id.action_purchase_to_home));
                } else if (purchasesEvent instanceof NoOpActionX) {
                    purchasesFragment.getClass();
                    Context context = purchasesFragment.requireContext();
                    // Shows a confirmation whose positive button runs HistoryClickListener with
                    // the purchases fragment and 1, while the negative button has no listener.
                    new AlertDialog.Builder(context, 2131951619).setTitle(2131886602).setMessage(2131886154).setPositiveButton(2131886304, new HistoryClickListener(purchasesFragment, 1)).setNegativeButton(2131886152, null).show();
                }
                return unit;
            }
            case 12: {
                TrashEvent trashEvent = (TrashEvent) value;
                RecentlyDeletedFragment recentlyDeletedFragment = (RecentlyDeletedFragment) target;
                // Trash events are singleton objects compared with equals, and any other event is
                // ignored.
                if (Intrinsics.areEqual(trashEvent, DeleteAllEvent.INSTANCE)) {
                    Context context = recentlyDeletedFragment.requireContext();
                    BitWriter builder = new BitWriter(context, 2131951619);
                    builder.setMessage(2131886458);
                    // The delete-all confirmation's positive button runs
                    // ConfirmDialogClickListener with the fragment and 2.
                    builder.setPositiveButton(2131886190, new ConfirmDialogClickListener(recentlyDeletedFragment, 2));
                    builder.setNegativeButton(2131886152, null);
                    builder.show();
                } else if (Intrinsics.areEqual(trashEvent, ResetEvent.INSTANCE)) {
                    Context context = recentlyDeletedFragment.requireContext();
                    BitWriter builder = new BitWriter(context, 2131951619);
                    // The title and the cancelable flag are written straight into the builder's
                    // params, because the builder is only used here for the message and buttons.
                    DialogParams params = (DialogParams) builder.params;
                    params.title = params.context.getText(2131886493);
                    builder.setMessage(2131886497);
                    builder.setPositiveButton(2131886183, new ConfirmDialogClickListener(recentlyDeletedFragment, 0));
                    builder.setNegativeButton(2131886152, new ConfirmDialogClickListener(recentlyDeletedFragment, 1));
                    // Not cancelable, so back or an outside touch cannot close it. The dialog ends
                    // only through its two buttons, whose listeners get 0 and 1.
                    params.cancelable = false;
                    builder.show();
                }
                return unit;
            }
            case 13: {
                SettingsEvent settingsEvent = (SettingsEvent) value;
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // Each navigation event maps to one destination, and OpenTimeToSleep passes false
                // into NavToTimeToSleep.
                if (settingsEvent instanceof NavToSleepRecording) {
                    AppUtils.navigateToCurrentFragment(settingsFragment, new NavigateAction(R.id.action_settings_to_sound_recording));
                } else if (settingsEvent instanceof NavToSensitivity) {
                    AppUtils.navigateToCurrentFragment(settingsFragment, new NavigateAction(R.id.action_settings_to_settings_sensitivity));
                } else if (settingsEvent instanceof OpenTimeToSleep) {
                    AppUtils.navigateToCurrentFragment(settingsFragment, new NavToTimeToSleep(false));
                } else if (settingsEvent instanceof NavToFactors) {
                    AppUtils.navigateToCurrentFragment(settingsFragment, new NavigateAction(R.id.action_settings_to_factorsFragment));
                } else if (settingsEvent instanceof NavToReminder) {
                    AppUtils.navigateToCurrentFragment(settingsFragment, new NavigateAction(R.id.action_settings_to_reminder));
                } else if (settingsEvent instanceof ShowAlertEvent) {
                    Context context = settingsFragment.requireContext();
                    String title = settingsFragment.getString(2131886602);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = settingsFragment.getString(2131886487);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Shows an alert built from two string resources. The reminder branch uses the
                    // same pair for PermissionDenied.
                    AppUtils.showAlertDialog(context, title, message);
                } else if (settingsEvent instanceof DisableSwitch) {
                    KeyProvider keyProvider = settingsFragment.settingsBinding;
                    // The binding is null once the fragment's view is gone, and checkNotNull then
                    // throws. Otherwise the switch is turned off.
                    Intrinsics.checkNotNull(keyProvider);
                    ((SwitchCompat) ((PromoBinding) keyProvider.content).switchView).setChecked(false);
                }
                return unit;
            }
            case 14: {
                FactorsEvent factorsEvent = (FactorsEvent) value;
                FactorsFragment factorsFragment = (FactorsFragment) target;
                if (factorsEvent instanceof OpenDeleteFactorDialog) {
                    Factor factor = ((OpenDeleteFactorDialog) factorsEvent).factor;
                    factorsFragment.getClass();
                    Context context = factorsFragment.getContext();
                    // The delete dialog's positive button runs DialogClickListener with the
                    // fragment, the factor to delete and 3. The negative button has no listener.
                    new AlertDialog.Builder(context, 2131951619).setTitle(2131886192).setMessage(2131886193).setPositiveButton(2131886615, new DialogClickListener(factorsFragment, factor, 3)).setNegativeButton(2131886152, null).create().show();
                } else if (factorsEvent instanceof OpenAddFactorDialog) {
                    factorsFragment.getClass();
                    Context context = factorsFragment.requireContext();
                    // Uses the same input dialog and string as branch 8, but hands the result to
                    // DialogAction with 7 bound to this fragment.
                    new EditTextDialog(context, 2131886109, new DialogAction(7, factorsFragment)).show();
                }
                return unit;
            }
            case 15: {
                AlarmEvent alarmEvent = (AlarmEvent) value;
                ReminderFragment reminderFragment = (ReminderFragment) target;
                if (alarmEvent instanceof PermissionDenied) {
                    Context context = reminderFragment.requireContext();
                    String title = reminderFragment.getString(2131886602);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = reminderFragment.getString(2131886487);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtils.showAlertDialog(context, title, message);
                } else if (alarmEvent instanceof DisableAlarm) {
                    NewsBinding newsBinding = reminderFragment.reminderBinding;
                    // Same null rule as the settings switch in branch 13: a cleared binding
                    // throws, and otherwise the reminder switch is turned off.
                    Intrinsics.checkNotNull(newsBinding);
                    ((SwitchCompat) ((PromoBinding) newsBinding.content).switchView).setChecked(false);
                }
                return unit;
            }
            case 16: {
                SensitivityEvent sensitivityEvent = (SensitivityEvent) value;
                SensitivityFragment sensitivityFragment = (SensitivityFragment) target;
                if (sensitivityEvent instanceof SensitivityTextShown) {
                    try {
                        PromoBinding promoBinding = sensitivityFragment.sensitivityBinding;
                        Intrinsics.checkNotNull(promoBinding);
                        AppUtils.show2((TextView) promoBinding.hintText);
                    } catch (NullPointerException e) {
                        // the view binding is already gone
                    }
                } else if (sensitivityEvent instanceof ScrollToWaveform) {
                    // The scroll is posted to the view's message queue so it runs after pending
                    // layout. With no view, the event is dropped.
                    View view = sensitivityFragment.view;
                    if (view != null) {
                        view.post(new RunnableTask(29, sensitivityFragment));
                    }
                } else if (sensitivityEvent instanceof UpdateWaveform) {
                    PromoBinding promoBinding = sensitivityFragment.sensitivityBinding;
                    Intrinsics.checkNotNull(promoBinding);
                    float level = ((UpdateWaveform) sensitivityEvent).level;
                    // Each level becomes a one-element list appended to the waveform, so every
                    // event adds exactly one sample.
                    List samples = CursorUtil.singletonList(Float.valueOf(level));
                    ((WaveformView) promoBinding.waveformView).addSamples(samples, null);
                }
                return unit;
            }
            case 17:
                // Only SleepRecordingStatus.INSTANCE leads to the sound-profile screen.
                if (Intrinsics.areEqual((SleepRecordingStatus) value, SleepRecordingStatus.INSTANCE)) {
                    AppUtils.navigateToCurrentFragment((SleepRecordingFragment) target, new NavigateAction(R.id.action_recording_to_sound_profile));
                }
                return unit;
            // Reached by any id not matched above, and treats the receiver as TorreFenFragment.
            default: {
                TorreFenEvent torreFenEvent = (TorreFenEvent) value;
                TorreFenFragment torreFenFragment = (TorreFenFragment) target;
                if (torreFenEvent instanceof TorreFenPermissionDenied) {
                    Context context = torreFenFragment.requireContext();
                    String title = torreFenFragment.getString(2131886536);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = torreFenFragment.getString(2131886537);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtils.showAlertDialog(context, title, message);
                } else if (torreFenEvent instanceof RequestAudioPermission) {
                    // Permission is requested through the host activity, which must be a
                    // MainActivity or this cast fails.
                    MainActivity mainActivity = (MainActivity) torreFenFragment.requireActivity();
                    ArrayList permissions = new ArrayList();
                    String label = App.label;
                    // Android 13 and later use the media permission
                    if (ServiceLocator.get().sdkVersion >= 33) {
                        permissions.add("android.permission.READ_MEDIA_AUDIO");
                    } else {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    // The list holds exactly one permission, which is converted to an array and
                    // requested with code 201 so the result callback can match this request.
                    PermissionHelper.requestPermissions(mainActivity, (String[]) permissions.toArray(new String[0]), 201);
                }
                return unit;
            }
        }
    }
}
