/*
 * Sends checked-state changes of compound buttons to the right place, chosen by kind. Kind 0 sends
 * UseTimeToSleepChanged to the TimeToSleepFragment's view model. Kind 1 sends
 * OnReminderSwitchChanged to the ReminderFragment's view model. Any other kind passes the change
 * on to the listener stored in the target Chip's A field. In the first two kinds, a null view
 * model ends in z5.h.g and throw null.
 */
package app.datastore;

import android.widget.CompoundButton;

import com.briletix.sleepcenter.settings.reminder.ReminderFragment;
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.alarm.OnReminderSwitchChanged;
import app.alarm.ReminderViewModel;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public CompoundCheckListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      OnReminderSwitchChanged event;
      switch (this.kind) {
         case 0:
            TimeToSleepFragment fragment = (TimeToSleepFragment)this.target;
            z5.h.e(fragment, "this$0");
            TimeToSleepViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
               viewModel.onEvent(new UseTimeToSleepChanged(isChecked));
               // Runs after the event is sent. The analytics event is logged only when the switch
               // turns on, the SyncSession from viewModelLazy is enabled and isFirstVisit is still
               // true. Clearing isFirstVisit stops later checks from logging again unless
               // something sets it back.
               if (isChecked && ((SyncSession)fragment.viewModelLazy.getValue()).enabled && fragment.isFirstVisit) {
                  FirebaseAnalytics.getInstance(fragment.M()).a("notifi_Every_evening_delay_set", null);
                  fragment.isFirstVisit = false;
               }

               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 1:
            ReminderFragment reminderFragment = (ReminderFragment)this.target;
            ReminderViewModel reminderViewModel = reminderFragment.reminderViewModel;
            if (reminderViewModel != null) {
               event = new OnReminderSwitchChanged(isChecked);
               reminderViewModel.handleEvent(event);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         default:
            Chip chip = (Chip)this.target;
            // forwards the change to the chip's own listener
            CompoundButton.OnCheckedChangeListener listener = chip.A;
            // A Chip with no listener in A simply drops the change.
            if (listener != null) {
               listener.onCheckedChanged(button, isChecked);
            }
      }
   }
}
