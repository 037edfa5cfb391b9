/*
 * Immutable event holding one boolean and marked as a ClickAction; two instances are equal exactly
 * when their values match.
 */
package app.settings.flow;

public final class TimeToSleepSwitchChanged extends SettingsKeys implements ClickAction {
    public final boolean value;

    public TimeToSleepSwitchChanged(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeToSleepSwitchChanged)) return false;
        TimeToSleepSwitchChanged other = (TimeToSleepSwitchChanged) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // Gives the same results as Boolean.hashCode, keeping hashing consistent with equals.
        return value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnTimeToSleepSwitchCheckedChanged(value=" + value + ")";
    }
}
