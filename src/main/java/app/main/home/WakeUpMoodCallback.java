package app.main.home;

import com.briletix.sleepcenter.main.MainActivity;

import app.maintenance.WakeUpMood;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The wake-up mood branch of app.handlers.CallbackFunction (case 5): stores the chosen mood on the
 * report of the ShowWakeUpMoodPopup event.
 */
public final class WakeUpMoodCallback implements Function1<WakeUpMood, Unit> {
    public final MainActivity activity;
    public final ShowWakeUpMoodPopup event;

    public WakeUpMoodCallback(MainActivity activity, ShowWakeUpMoodPopup event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final Unit invoke(WakeUpMood wakeUpMood) {
        activity.viewModel.handleEvent(new PersistReportEvent(event.report, wakeUpMood));
        return Unit.INSTANCE;
    }
}
