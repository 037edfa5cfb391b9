/*
 * Collects two kinds of flow values for the main activity, chosen by kind at construction. Kind 0
 * takes StartDestination values and adjusts the action bar or asks for permissions. Any other kind
 * takes UiEvent values and turns each into a navigation, a dialog or a permission request. emit
 * does its work on the calling thread and returns Unit without suspending, so each value is fully
 * handled before the next is collected. The dialog callbacks built here, ReportDialogClickListener
 * and MainMenuEventLambda, send their results back to MainViewModel.handleEvent.
 */
package app.main.home;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.Navigation;
import com.briletix.sleepcenter.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.maintenance.StartDestination;
import app.audio.RecorderTask;
import popup.FeedbackDialog;
import popup.PopupType;
import popup.PromoDialog;
import app.sleep.entity.Report;

import com.briletix.sleepcenter.main.MainActivity;

public final class MainEventCollector implements FlowCollector {

    /**
     * 0 selects the StartDestination handler; every other value selects the UiEvent handler.
     */
    public final int kind;
    public final MainActivity activity;

    public MainEventCollector(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final Unit a = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (kind) {

            default:
                // Cast without a check, so a collector of this kind must only receive UiEvent
                // values. An event type not matched below is ignored.
                final UiEvent uiEvent = (UiEvent)o;
                if (uiEvent instanceof NavigateToRecordings) {
                    // Navigates through the NavHost found by R.id.nav_host in the activity, with
                    // no arguments or options.
                    Navigation.findNavController(activity, R.id.nav_host).navigate(2131231476, null, null);
                }
                else if (uiEvent instanceof ShowKeepReportDialog) {
                    final Report report = ((ShowKeepReportDialog)uiEvent).report;
                    final int defaultValue = MainActivity.DEFAULT_VALUE;
                    // Message assembly: with appWasUpdated the middle string sits on its own line,
                    // giving first, newline, middle, blank line, last. Without it the result is
                    // first, blank line, last.
                    final StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(2131886495));
                    if (((ShowKeepReportDialog) uiEvent).appWasUpdated) {
                        sb.append("\n");
                        sb.append(activity.getString(2131886117));
                    }
                    sb.append("\n\n");
                    sb.append(activity.getString(2131886277));
                    final String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, 2131951619);
                    materialAlertDialogBuilder.setMessage(string);
                    // Not cancelable, so the dialog only closes through one of its two buttons.
                    materialAlertDialogBuilder.setCancelable(false);
                    // The positive button passes index 0 (keep) and the negative button index 1 (delete) to
                    // ReportDialogClickListener.
                    materialAlertDialogBuilder.setPositiveButton(2131886275, new ReportDialogClickListener(activity, report, 0));
                    materialAlertDialogBuilder.setNegativeButton(2131886190, new ReportDialogClickListener(activity, report, 1));
                    materialAlertDialogBuilder.show();
                }
                else if (uiEvent instanceof ShowNewsPopup) {
                    new PromoDialog((Context)activity, ((ShowNewsPopup)uiEvent).item, new RecorderTask(activity, 1, uiEvent)).show();
                }
                else if (uiEvent instanceof NavigateToSettings) {
                    Navigation.findNavController(activity, R.id.nav_host).navigate(2131231107, null, null);
                }
                else if (uiEvent instanceof ShowWakeUpMoodPopup) {
                    new FeedbackDialog((Context)activity, new WakeUpMoodCallback(activity, (ShowWakeUpMoodPopup)uiEvent)).show();
                }
                else if (uiEvent instanceof ShowLoyaltyBenefit) {
                    // Index 4 falls to MainMenuEventLambda's default, which sends
                    // TorreFenStartEvent.
                    new PromoDialog((Context)activity, PopupType.BENEFIT_FOR_LOYALTY, new MainMenuEventLambda(activity, 4)).show();
                }
                else if (uiEvent instanceof ShowRecordingLimit) {
                    // Recording limit events use the same permission check as StartDestination
                    // ordinal 4 in the other branch.
                    MainActivity.checkAndRequestPermissions(activity);
                }
                return a;

            case 0:
                // Branches on the enum ordinal, so reordering StartDestination constants changes
                // which value reaches case 9 or case 4. Other ordinals do nothing.
                switch (((StartDestination)o).ordinal()) {
                    case 9: {
                        // Each action bar call reads getSupportActionBar again and is skipped when
                        // the activity has no action bar.
                        final ActionBar m = activity.getSupportActionBar();
                        if (m != null) {
                            m.setDisplayHomeAsUpEnabled(true);
                        }
                        final ActionBar m2 = activity.getSupportActionBar();
                        if (m2 != null) {
                            m2.setHomeAsUpIndicator(R.drawable.ic_menu);
                        }
                        break;
                    }
                    case 4: {
                        MainActivity.checkAndRequestPermissions(activity);
                        break;
                    }
                }
                return a;
        }
    }
}
