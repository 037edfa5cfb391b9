/*
 * Immutable event holding one boolean and marked as an UpdateEvent; two instances are equal
 * exactly when their values match.
 */
package app.settings.flow;

public final class WakeUpMoodSwitchChanged extends SettingsKeys implements UpdateEvent {
    public final boolean value;

    public WakeUpMoodSwitchChanged(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WakeUpMoodSwitchChanged)) return false;
        WakeUpMoodSwitchChanged other = (WakeUpMoodSwitchChanged) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // Gives the same results as Boolean.hashCode, keeping hashing consistent with equals.
        return value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnWakeUpMoodSwitchCheckedChanged(value=" + value + ")";
    }
}
