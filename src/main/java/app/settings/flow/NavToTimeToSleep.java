/*
 * Describes one navigation action, R.id.actionNavSettingsToTimeToSleepFragment, together with the
 * single boolean argument it carries. Two instances are equal, and hash alike, exactly when their
 * flags match.
 */
package app.settings.flow;

import android.os.Bundle;

import com.briletix.sleepcenter.R;

import androidx.navigation.NavDirections;

public final class NavToTimeToSleep implements NavDirections {
    public final boolean openedFromActivationDelayNotification;

    public NavToTimeToSleep(boolean openedFromActivationDelayNotification) {
        this.openedFromActivationDelayNotification = openedFromActivationDelayNotification;
    }

    @Override
    public final int getActionId() {
        return R.id.actionNavSettingsToTimeToSleepFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every call, and whoever reads the flag must use this exact key
        // string.
        bundle.putBoolean("openedFromActivationDelayNotification", openedFromActivationDelayNotification);
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavToTimeToSleep)) return false;
        NavToTimeToSleep other = (NavToTimeToSleep) o;
        return openedFromActivationDelayNotification == other.openedFromActivationDelayNotification;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so hashing
        // agrees with equals.
        return openedFromActivationDelayNotification ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ActionNavSettingsToTimeToSleepFragment(openedFromActivationDelayNotification=" + openedFromActivationDelayNotification + ")";
    }
}
