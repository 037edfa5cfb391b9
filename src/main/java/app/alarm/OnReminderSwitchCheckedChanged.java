/*
 * Event value carrying the new on/off state of the reminder switch; ReminderViewModel.handleEvent
 * recognizes it by type and launches CheckNotificationPermissionJob with it.
 */
package app.alarm;

import app.ui.StringUtil;

public final class OnReminderSwitchCheckedChanged extends StringUtil {

    public final boolean value;

    public OnReminderSwitchCheckedChanged(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReminderSwitchCheckedChanged)) {
            return false;
        }
        return this.value == ((OnReminderSwitchCheckedChanged) obj).value;
    }

    @Override
    public final int hashCode() {
        // Same constants Boolean.hashCode uses, so two events with equal value hash alike,
        // consistent with equals.
        return this.value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnReminderSwitchCheckedChanged(value=" + this.value + ")";
    }
}
