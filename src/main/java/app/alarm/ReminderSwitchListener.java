/*
 * Forwards each change of the reminder switch to the fragment's view model as an
 * OnReminderSwitchCheckedChanged carrying the new state.
 */
package app.alarm;

import android.widget.CompoundButton;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;

import kotlin.jvm.internal.Intrinsics;

/** The reminder switch (CompoundCheckListener kind 1): its new state goes to the view model. */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderFragment fragment;

    public ReminderSwitchListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The view model is read on every change rather than stored, so it only needs to be set
        // before the first change.
        ReminderViewModel reminderViewModel = fragment.reminderViewModel;
        if (reminderViewModel != null) {
            reminderViewModel.handleEvent(new OnReminderSwitchCheckedChanged(isChecked));
            return;
        }
        // Reaching this line means the view model was never set, and this call throws; the throw
        // null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
