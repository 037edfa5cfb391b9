/*
 * Immutable event carrying one reminder switch state; equality compares only value, and toString
 * names it OnReminderSwitchCheckedChanged.
 */
package app.settings.flow;

public final class ReminderSwitchChanged extends SettingsKeys implements ChangeEvent {
    public final boolean value;

    public ReminderSwitchChanged(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReminderSwitchChanged)) return false;
        ReminderSwitchChanged other = (ReminderSwitchChanged) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode, so equal events hash alike.
        return value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnReminderSwitchCheckedChanged(value=" + value + ")";
    }
}
