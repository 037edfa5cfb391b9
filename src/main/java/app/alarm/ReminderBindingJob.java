package app.alarm;

import M5.d0_2;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.PromoBinding;
import app.datastore.CompoundCheckListener;
import app.gltexture.NewsBinding;
import app.media.AppUtils;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import j$.time.LocalTime;

import y5.p_2;

/**
 * Runs once to set up the reminder screen. It fills the promo row's icon, title and switch
 * listener, then sets up a 24-hour time picker seeded from the stored time.
 */
public final class ReminderBindingJob extends r5.g_2 implements p_2 {
    public final ReminderFragment fragment;


    public ReminderBindingJob(ReminderFragment reminderFragment, p5.d_2 continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final p5.d_2 b(Object obj, p5.d_2 continuation) {
        return new ReminderBindingJob(fragment, continuation);
    }

    @Override
    public final Object p(Object obj) {
        int i = 1;
        b3.a_2.f0(obj);
        ReminderFragment reminderFragment = fragment;
        NewsBinding newsBinding = reminderFragment.reminderBinding;
        z5.h.b(newsBinding);
        PromoBinding promoBinding = (PromoBinding) newsBinding.promoBinding;
        ImageView promoIcon = (ImageView) promoBinding.promoIcon;
        Resources resources = reminderFragment.m();
        ThreadLocal threadLocal = H.n_2.a;
        promoIcon.setImageDrawable(H.i_2.a(resources, R.drawable.ic_alarm_24, null));
        String string = reminderFragment.n(R.string.wake_me);
        ((TextView) promoBinding.promoTitle).setText(string);
        // The subtitle is hidden; this row shows only the icon, the title and the switch.
        AppUtils.hide((TextView) promoBinding.promoSubtitle);
        ((SwitchCompat) promoBinding.promoSwitch).setOnCheckedChangeListener(new CompoundCheckListener(i, reminderFragment));
        NewsBinding newsBinding2 = reminderFragment.reminderBinding;
        z5.h.b(newsBinding2);
        TimePicker timePicker = (TimePicker) newsBinding2.reminderTimePicker;
        timePicker.setIs24HourView(Boolean.TRUE);
        ReminderViewModel reminderViewModel = reminderFragment.reminderViewModel;
        // The view model must already be set; otherwise this throws before the picker is seeded.
        if (reminderViewModel == null) {
            z5.h.g("viewModel");
            throw null;
        }
        // Reads the current value of timeFlow directly, so the picker starts at the stored time.
        timePicker.setHour(((LocalTime) ((d0_2) reminderViewModel.timeFlow.s).k()).getHour());
        ReminderViewModel reminderViewModel2 = reminderFragment.reminderViewModel;
        if (reminderViewModel2 == null) {
            z5.h.g("viewModel");
            throw null;
        }
        timePicker.setMinute(((LocalTime) ((d0_2) reminderViewModel2.timeFlow.s).k()).getMinute());
        // The listener is attached only after setHour and setMinute. Seeding the picker therefore
        // never sends OnReminderTimeChanged back to the view model.
        timePicker.setOnTimeChangedListener(new ReminderTimeListener(reminderFragment));
        return l5.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // b() ignores its first argument, so each call runs a fresh job with the same fragment.
        ReminderBindingJob riskBindingJob = (ReminderBindingJob) b((J5.z_2) obj, (p5.d_2) obj2);
        l5.m_2 unit = l5.m_2.a;
        riskBindingJob.p(unit);
        return unit;
    }
}
