/*
 * Immutable event holding one boolean and marked as a SelectEvent; two instances are equal exactly
 * when their values match.
 */
package app.settings.flow;

public final class UseRecordingSwitchChanged extends SettingsKeys implements SelectEvent {
    public final boolean value;

    public UseRecordingSwitchChanged(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UseRecordingSwitchChanged)) return false;
        UseRecordingSwitchChanged other = (UseRecordingSwitchChanged) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // Gives the same results as Boolean.hashCode, keeping hashing consistent with equals.
        return value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnUseRecordingSwitchCheckedChanged(value=" + value + ")";
    }
}
