package app.main.home;

import android.content.Context;

import B0.W_2;

import app.maintenance.StartDestination;
import app.audio.RecorderTask;
import app.handlers.CallbackFunction;
import popup.FeedbackDialog;
import popup.PopupType;
import popup.PromoDialog;
import app.sleep.entity.Report;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * kind 0 reacts to StartDestination values; any other kind treats each item as a UiEvent.
 */
public final class MainEventCollector implements M5.h {

    public final int kind;
    public final MainActivity activity;

    public MainEventCollector(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(final Object o, final p5.d_2 continuation) {
        final l5.m_2 a = l5.m_2.a;
        final MainActivity activity = this.activity;
        switch (kind) {

            default:
                // UiEvent types not listed in these branches are ignored.
                final UiEvent uiEvent = (UiEvent)o;
                if (uiEvent instanceof NavigateToRecordings) {
                    w4.c0_2.m(activity).m(2131231476, null, null);
                }
                else if (uiEvent instanceof ShowKeepReportDialog) {
                    final Report report = ((ShowKeepReportDialog)uiEvent).report;
                    final int defaultValue = MainActivity.DEFAULT_VALUE;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(2131886495));
                    // The update line is added only when appWasUpdated is true. Without it, the
                    // text is the first string, two line breaks, then the third string.
                    if (((ShowKeepReportDialog) uiEvent).appWasUpdated) {
                        sb.append("\n");
                        sb.append(activity.getString(2131886117));
                    }
                    sb.append("\n\n");
                    sb.append(activity.getString(2131886277));
                    final String string = sb.toString();
                    z5.h.d(string, "toString(...)");
                    final W_2 materialAlertDialogBuilder = new W_2(activity, 2131951619);
                    ((g.b_2) materialAlertDialogBuilder.t).f = string;
                    ((g.b_2) materialAlertDialogBuilder.t).k = false;
                    // The v button passes index 0 (keep) and the u button index 1 (delete) to
                    // ReportDialogClickListener.
                    materialAlertDialogBuilder.v(2131886275, new ReportDialogClickListener(activity, report, 0));
                    materialAlertDialogBuilder.u(2131886190, new ReportDialogClickListener(activity, report, 1));
                    materialAlertDialogBuilder.w();
                }
                else if (uiEvent instanceof ShowNewsPopup) {
                    new PromoDialog((Context)activity, ((ShowNewsPopup)uiEvent).item, new RecorderTask(activity, 1, uiEvent)).show();
                }
                else if (uiEvent instanceof NavigateToSettings) {
                    w4.c0_2.m(activity).m(2131231107, null, null);
                }
                else if (uiEvent instanceof ShowWakeUpMoodPopup) {
                    new FeedbackDialog((Context)activity, new CallbackFunction(activity, 5, uiEvent)).show();
                }
                else if (uiEvent instanceof ShowLoyaltyBenefit) {
                    // Index 4 falls to MainMenuEventLambda's default, which sends
                    // TorreFenStartEvent.
                    new PromoDialog((Context)activity, PopupType.BENEFIT_FOR_LOYALTY, new MainMenuEventLambda(activity, 4)).show();
                }
                else if (uiEvent instanceof ShowRecordingLimit) {
                    MainActivity.checkAndRequestPermissions(activity);
                }
                return a;

            case 0:
                // Matches on ordinal, so reordering StartDestination constants changes which
                // branch runs. Ordinals other than 9 and 4 are ignored.
                switch (((StartDestination)o).ordinal()) {
                    case 9: {
                        final T3.b_2 m = activity.m();
                        if (m != null) {
                            m.k0(true);
                        }
                        final T3.b_2 m2 = activity.m();
                        if (m2 != null) {
                            m2.o0();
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
