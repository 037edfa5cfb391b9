package mood;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The arguments of the wake-up mood screen: the id of the report, in data. */
public final class WakeUpMoodState implements NavArgs {
    public final long data;

    public WakeUpMoodState(long reportId) {
        this.data = reportId;
    }

    public static WakeUpMoodState fromBundle(Bundle bundle) {
        bundle.setClassLoader(WakeUpMoodState.class.getClassLoader());
        if (!bundle.containsKey("reportId")) {
            throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
        }
        return new WakeUpMoodState(bundle.getLong("reportId"));
    }
}
