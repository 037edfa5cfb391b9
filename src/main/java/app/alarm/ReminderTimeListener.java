/*
 * Forwards each time-picker change to the fragment's view model as an OnReminderTimeChanged event,
 * throwing UninitializedPropertyAccessException if the view model has not been assigned yet.
 */
package app.alarm;

import android.widget.TimePicker;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

public final class ReminderTimeListener implements TimePicker.OnTimeChangedListener {

    public final ReminderFragment fragment;

    public ReminderTimeListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        ReminderViewModel reminderViewModel = fragment.reminderViewModel;
        if (reminderViewModel != null) {
            // The picker reports hourOfDay in 0 to 23, e.g. 9 PM arrives as 21.
            reminderViewModel.handleEvent(new OnReminderTimeChanged(hourOfDay, minute));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
