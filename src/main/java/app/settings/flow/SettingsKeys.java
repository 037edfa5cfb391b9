/*
 * Declares the DataStore preference keys for the settings, each typed so that reads come back as
 * Boolean, String, Float or Integer, plus a helper that turns a linear amplitude into a decibel
 * label. Stored values are found under these key names, so renaming a key leaves existing values
 * unread.
 */
package app.settings.flow;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.briletix.sleepcenter.R;

import app.media.ResourceString;

public abstract class SettingsKeys {
    public static final Preferences.Key<Boolean> useRecordingKey = PreferencesKeys.booleanKey("useRecording");
    public static final Preferences.Key<String> recordingTypeKey = PreferencesKeys.stringKey("recordingType");
    public static final Preferences.Key<Boolean> recordOnlySnoringKey = PreferencesKeys.booleanKey("recordOnlySnoring");
    public static final Preferences.Key<Float> recordingSensitivityKey = PreferencesKeys.floatKey("recordingSensitivity");
    public static final Preferences.Key<Float> snoringThresholdKey = PreferencesKeys.floatKey("snoringDetectionThreshold");
    public static final Preferences.Key<Integer> activationDelayKey = PreferencesKeys.intKey("activationDelay");
    public static final Preferences.Key<Boolean> useTimeToSleepKey = PreferencesKeys.booleanKey("useTimeToSleep");
    public static final Preferences.Key<String> timeToSleepTypeKey = PreferencesKeys.stringKey("timeToSleepType");
    public static final Preferences.Key<Boolean> useWakeUpMoodKey = PreferencesKeys.booleanKey("useWakeUpMood");
    public static final Preferences.Key<Boolean> useReminderKey = PreferencesKeys.booleanKey("useReminder");
    public static final Preferences.Key<String> reminderTimeKey = PreferencesKeys.stringKey("reminderTime");
    public static final Preferences.Key<Boolean> playNextModeKey = PreferencesKeys.booleanKey("playNextMode");
    public static final Preferences.Key<String> sortRecordingsKey = PreferencesKeys.stringKey("sortRecordings");
    public static final Preferences.Key<Integer> torreFenDurationKey = PreferencesKeys.intKey("torreFenDuration");
    public static final Preferences.Key<String> homeScreenCardIdsKey = PreferencesKeys.stringKey("homeScreenCardIds");

    /**
     * Computes 20 times log10(value) as a float: 0.1 gives -20, 1 gives 0 and 10 gives 20, while
     * zero gives negative infinity and a negative input gives NaN. The number and a unit_decibel
     * resource string become the two format arguments of label_decibel.
     */
    public static final ResourceString decibelLabel(float value) {
        Float decibel = (float) 20 * (float) Math.log10(value);
        ResourceString decibelUnit = new ResourceString(R.string.unit_decibel, new Object[0]);
        return new ResourceString(R.string.label_decibel, new Object[]{decibel, decibelUnit});
    }
}
