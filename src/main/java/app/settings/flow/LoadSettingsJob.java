package app.settings.flow;

import com.google.android.gms.internal.measurement.j1_2;

import j$.time.LocalTime;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.home.screen.HomeCardId;
import app.media.AppUtils;
import e0.Preferences;
import I5.DurationUnit;
import I5.Duration;
import M5.StateFlowImpl;
import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function2;
import z5.Intrinsics;

/**
 * Copies one Preferences snapshot into the repository's state flows. Each missing key falls back
 * to a default. States are updated in order, so if a later step throws, the earlier states keep
 * their new values.
 */
public final class LoadSettingsJob extends SuspendLambda implements Function2 {
    public Object value;
    public final SettingsRepository viewModel;

    public LoadSettingsJob(SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadSettingsJob job = new LoadSettingsJob(viewModel, continuation);
        job.value = value;
        return job;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the whole load at once and always returns Unit.
        LoadSettingsJob job = (LoadSettingsJob) create((Preferences) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b3.a_2.throwOnFailure(result);

        Preferences prefs = (Preferences) this.value;

        // Load "useRecording" preference
        SettingsRepository repo = viewModel;
        StateFlowImpl useRecordingState = repo.useRecordingState;
        // Each get is cast to the type the key stores. A value stored with a different type throws
        // ClassCastException.
        Boolean useRecording = (Boolean) prefs.get(SettingsKeys.useRecordingKey);
        // An absent key turns recording on. Most other absent flags default to false.
        boolean useRecordingValue = useRecording != null ? useRecording.booleanValue() : true;
        useRecordingState.getClass();
        useRecordingState.updateState(null, useRecordingValue);

        // Load "recordingType" preference
        String recordingType = (String) prefs.get(SettingsKeys.recordingTypeKey);
        // valueOf needs the exact constant name. An unknown or renamed stored string throws
        // IllegalArgumentException, and the load stops.
        RecordingType recordingTypeValue = RecordingType.valueOf(
                recordingType == null ? SettingsDefaults.defaultMode.name() : recordingType);
        repo.recordingTypeState.setValue(recordingTypeValue);

        // Load "recordOnlySnoring" preference
        Boolean recordOnlySnoring = (Boolean) prefs.get(SettingsKeys.recordOnlySnoringKey);
        boolean recordOnlySnoringValue = recordOnlySnoring != null ? recordOnlySnoring.booleanValue() : false;
        StateFlowImpl recordOnlySnoringState = repo.recordOnlySnoringState;
        recordOnlySnoringState.getClass();
        recordOnlySnoringState.updateState(null, recordOnlySnoringValue);

        // Load "recordingSensitivity" preference
        Float recordingSensitivity = (Float) prefs.get(SettingsKeys.recordingSensitivityKey);
        float recordingSensitivityValue = recordingSensitivity != null ? recordingSensitivity.floatValue() : 0.022387212f;
        Float recordingSensitivityBoxed = new Float(recordingSensitivityValue);
        StateFlowImpl recordingSensitivityState = repo.recordingSensitivityState;
        recordingSensitivityState.getClass();
        recordingSensitivityState.updateState(null, recordingSensitivityBoxed);

        // Load "snoringDetectionThreshold" preference
        Float snoringThreshold = (Float) prefs.get(SettingsKeys.snoringThresholdKey);
        float snoringThresholdValue = snoringThreshold != null ? snoringThreshold.floatValue() : 0.8f;
        Float snoringThresholdBoxed = new Float(snoringThresholdValue);
        StateFlowImpl snoringThresholdState = repo.snoringThresholdState;
        snoringThresholdState.getClass();
        snoringThresholdState.updateState(null, snoringThresholdBoxed);

        // Load "activationDelay" preference
        Integer activationDelaySeconds = (Integer) prefs.get(SettingsKeys.activationDelayKey);
        long activationDelayMillis;
        if (activationDelaySeconds != null) {
            int value = Duration.v;
            activationDelayMillis = j1_2.X(activationDelaySeconds, DurationUnit.SECONDS);
        } else {
            activationDelayMillis = SettingsDefaults.defaultDurationMillis;
        }
        Duration activationDelay = new Duration(activationDelayMillis);
        StateFlowImpl activationDelayState = repo.activationDelayState;
        activationDelayState.getClass();
        activationDelayState.updateState(null, activationDelay);

        // Load "useTimeToSleep" preference
        Boolean useTimeToSleep = (Boolean) prefs.get(SettingsKeys.useTimeToSleepKey);
        boolean useTimeToSleepValue = useTimeToSleep != null ? useTimeToSleep.booleanValue() : false;
        StateFlowImpl useWakeUpMoodState = repo.useWakeUpMoodState;
        useWakeUpMoodState.getClass();
        useWakeUpMoodState.updateState(null, useTimeToSleepValue);

        // Load "timeToSleepType" preference
        String timeToSleepType = (String) prefs.get(SettingsKeys.timeToSleepTypeKey);
        // An unknown stored name throws here, just as for recordingType.
        PlayNextMode timeToSleepTypeValue = PlayNextMode.valueOf(
                timeToSleepType == null ? SettingsDefaults.defaultState.name() : timeToSleepType);
        repo.playNextModeState.setValue(timeToSleepTypeValue);

        // Load "useWakeUpMood" preference
        Boolean useWakeUpMood = (Boolean) prefs.get(SettingsKeys.useWakeUpMoodKey);
        boolean useWakeUpMoodValue = useWakeUpMood != null ? useWakeUpMood.booleanValue() : false;
        StateFlowImpl useReminderState = repo.useReminderState;
        useReminderState.getClass();
        useReminderState.updateState(null, useWakeUpMoodValue);

        // Load "useReminder" preference
        Boolean useReminder = (Boolean) prefs.get(SettingsKeys.useReminderKey);
        boolean useReminderValue = useReminder != null ? useReminder.booleanValue() : false;
        StateFlowImpl reminderTimeState = repo.reminderTimeState;
        reminderTimeState.getClass();
        reminderTimeState.updateState(null, useReminderValue);

        // Load "reminderTime" preference
        String reminderTime = (String) prefs.get(SettingsKeys.reminderTimeKey);
        // An absent key parses "22:00". A stored string has to be in the same format parseTime
        // accepts.
        LocalTime reminderTimeValue = AppUtils.parseTime(
                reminderTime == null ? "22:00" : reminderTime);
        StateFlowImpl sortOrderState = repo.sortOrderState;
        sortOrderState.getClass();
        sortOrderState.updateState(null, reminderTimeValue);

        // Load "playNextMode" preference
        Boolean timeToSleepSwitch = (Boolean) prefs.get(SettingsKeys.playNextModeKey);
        boolean timeToSleepSwitchValue = timeToSleepSwitch != null ? timeToSleepSwitch.booleanValue() : false;
        StateFlowImpl useAlarmState = repo.useAlarmState;
        useAlarmState.getClass();
        useAlarmState.updateState(null, timeToSleepSwitchValue);

        // Load "sortRecordings" preference
        String sortRecordings = (String) prefs.get(SettingsKeys.sortRecordingsKey);
        // An unknown stored name throws here, just as for the other enum keys.
        RecordingSort sortRecordingsValue = RecordingSort.valueOf(
                sortRecordings == null ? SettingsDefaults.defaultScheduleKind.name() : sortRecordings);
        repo.sortRecordingsState.setValue(sortRecordingsValue);

        // Load "torreFenDuration" preference
        Integer torreFenDuration = (Integer) prefs.get(SettingsKeys.torreFenDurationKey);
        // Stored in seconds, like activationDelay. For example, a stored 600 is converted as 600
        // SECONDS.
        long torreFenDurationMillis = torreFenDuration != null
                ? j1_2.X(torreFenDuration.intValue(), DurationUnit.SECONDS)
                : SettingsDefaults.defaultWindowMillis;
        Duration torreFenDurationValue = new Duration(torreFenDurationMillis);
        StateFlowImpl selectedFactorsState = repo.selectedFactorsState;
        selectedFactorsState.getClass();
        selectedFactorsState.updateState(null, torreFenDurationValue);

        // Load & parse "homeScreenCardIds" preference's json string
        String homeScreenCardIds = (String) prefs.get(SettingsKeys.homeScreenCardIdsKey);
        ArrayList parsedCardIds;
        try {
            // The stored value must be a JSON array of HomeCardId constant names, such as
            // ["A","B"] giving two entries in that order. An empty array gives an empty list. An
            // unknown name throws IllegalArgumentException.
            if (homeScreenCardIds != null) {
                parsedCardIds = new ArrayList();
                JSONArray json = new JSONArray(homeScreenCardIds);
                int length = json.length();
                for (int i = 0; i < length; i++) {
                    String item = json.getString(i);
                    Intrinsics.checkNotNull(item);
                    parsedCardIds.add(HomeCardId.valueOf(item));
                }
            } else {
                // The default summary goes through the same parse, so it must also be a valid
                // array of HomeCardId names.
                String defaultJson = SettingsDefaults.defaultSummary;
                Intrinsics.checkNotNullParameter(defaultJson, "<this>");
                parsedCardIds = new ArrayList();
                JSONArray json = new JSONArray(defaultJson);
                int length = json.length();
                for (int i = 0; i < length; i++) {
                    String item = json.getString(i);
                    Intrinsics.checkNotNull(item);
                    parsedCardIds.add(HomeCardId.valueOf(item));
                }
            }
        } catch (JSONException e) {
            // rethrown unchecked, as invokeSuspend declares no checked exceptions
            throw sneakyThrow(e);
        }
        // The card list is published last, only after the whole array has parsed.
        StateFlowImpl selectedSoundsState = repo.selectedSoundsState;
        selectedSoundsState.getClass();
        selectedSoundsState.updateState(null, parsedCardIds);
        return Unit.INSTANCE;
    }

    /**
     * Since T is inferred as an unchecked type at the call site, a checked exception can pass
     * through without being declared. It always throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
