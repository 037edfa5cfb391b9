/*
 * Coroutine body that configures the reminder screen once the fragment's binding exists. It fills
 * the promo row with the alarm icon and the wake-me title, hides its subtitle and attaches
 * ReminderSwitchListener, then puts the time picker in 24-hour mode, seeds it from the view
 * model's timeFlow and attaches ReminderTimeListener. Both listeners read
 * fragment.reminderViewModel, so that property and reminderBinding must be set before this runs.
 * invoke builds a fresh instance per call and runs the body straight through without suspending.
 */
package app.alarm;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import layouts.PromoBinding;
import app.media.AppUtils;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import java.time.LocalTime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderBindingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderFragment fragment;


    public ReminderBindingJob(ReminderFragment reminderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; each run gets its own copy bound to the same fragment.
        return new ReminderBindingJob(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 1;
        ResultKt.throwOnFailure(obj);
        ReminderFragment reminderFragment = fragment;
        NewsBinding newsBinding = reminderFragment.reminderBinding;
        // Throws if the binding has already been cleared, for example after the fragment's view is
        // gone.
        Intrinsics.checkNotNull(newsBinding);
        PromoBinding promoBinding = (PromoBinding) newsBinding.promoBinding;
        ImageView promoIcon = (ImageView) promoBinding.promoIcon;
        Resources resources = reminderFragment.m();
        promoIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_alarm_24, null));
        String string = reminderFragment.n(R.string.wake_me);
        ((TextView) promoBinding.promoTitle).setText(string);
        AppUtils.hide((TextView) promoBinding.promoSubtitle);
        ((SwitchCompat) promoBinding.promoSwitch).setOnCheckedChangeListener(new ReminderSwitchListener(reminderFragment));
        NewsBinding newsBinding2 = reminderFragment.reminderBinding;
        Intrinsics.checkNotNull(newsBinding2);
        TimePicker timePicker = (TimePicker) newsBinding2.reminderTimePicker;
        timePicker.setIs24HourView(Boolean.TRUE);
        ReminderViewModel reminderViewModel = reminderFragment.reminderViewModel;
        // An unset view model throws UninitializedPropertyAccessException here; the throw null
        // after it is never reached.
        if (reminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Hour and minute are read separately from the flow's current LocalTime, e.g. 06:45 sets
        // hour 6 and then minute 45.
        timePicker.setHour(((LocalTime) reminderViewModel.timeFlow.getValue()).getHour());
        ReminderViewModel reminderViewModel2 = reminderFragment.reminderViewModel;
        if (reminderViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        timePicker.setMinute(((LocalTime) reminderViewModel2.timeFlow.getValue()).getMinute());
        // Attached only after the initial setHour and setMinute so that seeding the picker does
        // not feed a time-change event back to the view model.
        timePicker.setOnTimeChangedListener(new ReminderTimeListener(reminderFragment));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReminderBindingJob riskBindingJob = (ReminderBindingJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        riskBindingJob.p(unit);
        return unit;
    }

    /** invokeSuspend, under the name invoke calls it by. */
    public final Object p(Object obj) {
        return invokeSuspend(obj);
    }
}
