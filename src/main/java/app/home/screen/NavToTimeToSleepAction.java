/*
 * Navigation request from Home to the time-to-sleep screen with one flag saying it was opened from
 * an activation-delay notification.
 */
package app.home.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.briletix.sleepcenter.R;

public final class NavToTimeToSleepAction implements NavDirections {
    public final boolean openedFromActivationDelayNotification;

    public NavToTimeToSleepAction(boolean z) {
        this.openedFromActivationDelayNotification = z;
    }

    public final int getActionId() {
        return R.id.action_nav_home_to_time_to_sleep_fragment;
    }

    public final Bundle getArguments() {
        // The flag travels under the key openedFromActivationDelayNotification, the same as the
        // field name.
        Bundle bundle = new Bundle();
        bundle.putBoolean("openedFromActivationDelayNotification", this.openedFromActivationDelayNotification);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavToTimeToSleepAction)) {
            return false;
        }
        // Only the flag matters, so this class has exactly two distinct values.
        if (this.openedFromActivationDelayNotification == ((NavToTimeToSleepAction) obj).openedFromActivationDelayNotification) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.openedFromActivationDelayNotification ? 1231 : 1237;
    }

    public final String toString() {
        return "ActionNavHomeToTimeToSleepFragment(openedFromActivationDelayNotification=" + this.openedFromActivationDelayNotification + ")";
    }
}
