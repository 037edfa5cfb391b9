/*
 * Collects the reminder view model's AlarmEvent stream and acts on the fragment. A missing
 * notification permission shows an alert built from two string resources, DisableAlarm unticks the
 * reminder switch, and other event types do nothing. emit never suspends.
 */
package app.alarm;

import android.content.Context;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import alarm.AlarmEvent;
import alarm.DisableAlarm;
import alarm.PermissionDenied;
import app.media.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/** The reminder screen's events (EffectHandler case 15). */
public final class ReminderEffects implements FlowCollector {
    public final ReminderFragment fragment;

    public ReminderEffects(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow emits only AlarmEvent values; anything else throws
        // ClassCastException.
        AlarmEvent alarmEvent = (AlarmEvent) value;
        ReminderFragment reminderFragment = this.fragment;
        if (alarmEvent instanceof PermissionDenied) {
            // requireContext throws if the fragment is not attached, so the alert only appears
            // while it is attached.
            Context context = reminderFragment.requireContext();
            String title = reminderFragment.getString(2131886602);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = reminderFragment.getString(2131886487);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUtils.showAlertDialog(context, title, message);
        } else if (alarmEvent instanceof DisableAlarm) {
            NewsBinding newsBinding = reminderFragment.reminderBinding;
            // The reminder binding must still exist, or checkNotNull throws before the switch is
            // reset.
            Intrinsics.checkNotNull(newsBinding);
            // setChecked notifies any attached OnCheckedChangeListener only when the state
            // actually changes.
            newsBinding.promoBinding.controlView.setChecked(false);
        }
        // Returning Unit completes this emission so collection goes on with the next event.
        return Unit.INSTANCE;
    }
}
