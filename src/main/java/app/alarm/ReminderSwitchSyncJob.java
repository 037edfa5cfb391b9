package app.alarm;

import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.PromoBinding;
import app.gltexture.NewsBinding;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import y5.p_2;

/**
 * Applies each emitted enabled value to the screen. It checks the switch and shows or hides the
 * time picker and its info text together.
 */
public final class ReminderSwitchSyncJob extends r5.g_2 implements p_2 {
    public boolean enabled;
    public final ReminderFragment fragment;


    public ReminderSwitchSyncJob(ReminderFragment reminderFragment, p5.d_2 continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final p5.d_2 b(Object obj, p5.d_2 continuation) {
        ReminderSwitchSyncJob job = new ReminderSwitchSyncJob(this.fragment, continuation);
        // p() reads the state from this field, so a job must come from b() to see the emitted
        // value.
        job.enabled = ((Boolean) obj).booleanValue();
        return job;
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        boolean enabled = this.enabled;
        ReminderFragment fragment = this.fragment;
        NewsBinding newsBinding = fragment.reminderBinding;
        z5.h.b(newsBinding);
        ((SwitchCompat) ((PromoBinding) newsBinding.promoBinding).promoSwitch).setChecked(enabled);
        NewsBinding newsBinding2 = fragment.reminderBinding;
        z5.h.b(newsBinding2);
        TimePicker timePicker = (TimePicker) newsBinding2.reminderTimePicker;
        z5.h.d(timePicker, "tpReminder");
        // 0 is View.VISIBLE and 8 is View.GONE, so a disabled reminder takes no layout space.
        timePicker.setVisibility(enabled ? 0 : 8);
        NewsBinding newsBinding3 = fragment.reminderBinding;
        z5.h.b(newsBinding3);
        TextView textView = (TextView) newsBinding3.reminderTimeInfo;
        z5.h.d(textView, "tvReminderTimeInfo");
        textView.setVisibility(enabled ? 0 : 8);
        return l5.m_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ReminderSwitchSyncJob job = (ReminderSwitchSyncJob) b(Boolean.valueOf(booleanValue), (p5.d_2) obj2);
        l5.m_2 unit = l5.m_2.a;
        job.p(unit);
        return unit;
    }
}
