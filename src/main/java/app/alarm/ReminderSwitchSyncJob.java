/*
 * Coroutine body that applies one enabled value to the reminder screen: it sets the promo switch
 * to that state and shows the time picker and time info text when enabled, hiding them otherwise.
 * create copies the Boolean argument into the enabled field, and invoke runs a fresh instance
 * immediately, so each value passed in is applied by its own job.
 */
package app.alarm;

import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import layouts.PromoBinding;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderSwitchSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the Boolean argument; read once by invokeSuspend.
     */
    public boolean enabled;
    public final ReminderFragment fragment;


    public ReminderSwitchSyncJob(ReminderFragment reminderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReminderSwitchSyncJob job = new ReminderSwitchSyncJob(this.fragment, continuation);
        job.enabled = ((Boolean) obj).booleanValue();
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        ReminderFragment fragment = this.fragment;
        NewsBinding newsBinding = fragment.reminderBinding;
        Intrinsics.checkNotNull(newsBinding);
        ((SwitchCompat) ((PromoBinding) newsBinding.promoBinding).promoSwitch).setChecked(enabled);
        NewsBinding newsBinding2 = fragment.reminderBinding;
        Intrinsics.checkNotNull(newsBinding2);
        TimePicker timePicker = (TimePicker) newsBinding2.reminderTimePicker;
        Intrinsics.checkNotNullExpressionValue(timePicker, "tpReminder");
        // 0 is View.VISIBLE and 8 is View.GONE, so a disabled reminder removes the picker from the
        // layout rather than leaving a blank gap.
        timePicker.setVisibility(enabled ? 0 : 8);
        NewsBinding newsBinding3 = fragment.reminderBinding;
        Intrinsics.checkNotNull(newsBinding3);
        TextView textView = (TextView) newsBinding3.reminderTimeInfo;
        Intrinsics.checkNotNullExpressionValue(textView, "tvReminderTimeInfo");
        textView.setVisibility(enabled ? 0 : 8);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument fails here with NullPointerException during unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ReminderSwitchSyncJob job = (ReminderSwitchSyncJob) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.p(unit);
        return unit;
    }

    /** invokeSuspend, under the name invoke calls it by. */
    public final Object p(Object obj) {
        return invokeSuspend(obj);
    }
}
