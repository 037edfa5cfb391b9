/*
 * Event value carrying an hour and minute chosen in the reminder time picker; ReminderTimeListener
 * creates one per change and ReminderViewModel.handleEvent hands it to ScheduleAtTimeJob.
 */
package app.alarm;

import app.ui.StringUtil;

public final class OnReminderTimeChanged extends StringUtil {

    public final int hour;
    public final int minute;

    public OnReminderTimeChanged(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReminderTimeChanged)) {
            return false;
        }
        OnReminderTimeChanged onReminderTimeChanged = (OnReminderTimeChanged) obj;
        return this.hour == onReminderTimeChanged.hour && this.minute == onReminderTimeChanged.minute;
    }

    @Override
    public final int hashCode() {
        // Example: 7:30 gives 7*31+30 = 247. Different times can share a hash, such as 1:00 and
        // 0:31 both giving 31, so equals still compares both fields.
        return (this.hour * 31) + this.minute;
    }

    @Override
    public final String toString() {
        return "OnReminderTimeChanged(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
