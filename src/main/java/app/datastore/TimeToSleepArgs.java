/*
 * Navigation arguments for the time-to-sleep screen, holding one flag. The flag is read from a
 * Bundle with a default of false, and equals, hashCode and toString are all based on its value.
 */
package app.datastore;

import android.os.Bundle;

import jvm.Intrinsics;

import app.nav.NavArgs;

public final class TimeToSleepArgs implements NavArgs {
    public final boolean openedFromActivationDelayNotification;

    public TimeToSleepArgs(boolean openedFromActivationDelayNotification) {
        this.openedFromActivationDelayNotification = openedFromActivationDelayNotification;
    }

    /**
     * Sets the class loader before reading, and falls back to false when the key is absent. For
     * example, an empty bundle yields openedFromActivationDelayNotification false.
     */
    public static final TimeToSleepArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TimeToSleepArgs.class.getClassLoader());
        boolean opened = bundle.containsKey("openedFromActivationDelayNotification") ? bundle.getBoolean("openedFromActivationDelayNotification") : false;
        return new TimeToSleepArgs(opened);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeToSleepArgs)) {
            return false;
        }
        TimeToSleepArgs that = (TimeToSleepArgs) other;
        // Two instances are equal exactly when their flags match.
        return this.openedFromActivationDelayNotification == that.openedFromActivationDelayNotification;
    }

    @Override
    public final int hashCode() {
        // Returns the same values as Boolean.hashCode, 1231 for true and 1237 for false, which
        // keeps it consistent with equals.
        return this.openedFromActivationDelayNotification ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text uses the name TimeToSleepFragmentArgs rather than this class's own name.
        return "TimeToSleepFragmentArgs(openedFromActivationDelayNotification=" + this.openedFromActivationDelayNotification + ")";
    }
}
