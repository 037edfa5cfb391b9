package app.settings.flow;

import com.briletix.sleepcenter.R;

import app.media.ResourceString;

/**
 * Preference keys shared by loading and saving. The strings are the stored names, so renaming one
 * leaves existing stored values unread.
 */
public abstract class SettingsKeys {
    public static final e0.d_2 useRecordingKey = new e0.d_2("useRecording");
    public static final e0.d_2 recordingTypeKey = new e0.d_2("recordingType");
    public static final e0.d_2 recordOnlySnoringKey = new e0.d_2("recordOnlySnoring");
    public static final e0.d_2 recordingSensitivityKey = new e0.d_2("recordingSensitivity");
    public static final e0.d_2 snoringThresholdKey = new e0.d_2("snoringDetectionThreshold");
    public static final e0.d_2 activationDelayKey = new e0.d_2("activationDelay");
    public static final e0.d_2 useTimeToSleepKey = new e0.d_2("useTimeToSleep");
    public static final e0.d_2 timeToSleepTypeKey = new e0.d_2("timeToSleepType");
    public static final e0.d_2 useWakeUpMoodKey = new e0.d_2("useWakeUpMood");
    public static final e0.d_2 useReminderKey = new e0.d_2("useReminder");
    public static final e0.d_2 reminderTimeKey = new e0.d_2("reminderTime");
    public static final e0.d_2 playNextModeKey = new e0.d_2("playNextMode");
    public static final e0.d_2 sortRecordingsKey = new e0.d_2("sortRecordings");
    public static final e0.d_2 torreFenDurationKey = new e0.d_2("torreFenDuration");
    public static final e0.d_2 homeScreenCardIdsKey = new e0.d_2("homeScreenCardIds");

    /**
     * Converts an amplitude ratio to decibels: 20 * log10(value). For example, 0.1 gives -20 and 1
     * gives 0. A value of 0 gives negative infinity, and a negative value gives NaN.
     */
    public static final ResourceString decibelLabel(float value) {
        Float decibel = (float) 20 * (float) Math.log10(value);
        ResourceString decibelUnit = new ResourceString(R.string.unit_decibel, new Object[0]);
        return new ResourceString(R.string.label_decibel, new Object[]{decibel, decibelUnit});
    }
}
