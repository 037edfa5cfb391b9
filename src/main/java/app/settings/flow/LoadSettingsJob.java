/*
 * Copies one Preferences snapshot into the repository's MutableStateFlows, key by key, so each
 * flow it touches ends up holding either the stored value or a fixed default. Booleans and floats
 * are read directly, enum settings are rebuilt with valueOf from their stored names, whole-second
 * counts become kotlin Durations wrapped by Durations.box, the reminder time is parsed from text,
 * and home card ids come from a JSON array. Each invoke makes a fresh job that holds the snapshot
 * and runs invokeSuspend at once, so all flows are written in one pass before invoke returns Unit.
 */
package app.settings.flow;

import java.time.LocalTime;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.home.screen.HomeCardId;
import app.media.AppUtils;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Preferences snapshot for this run, set by create before invokeSuspend reads it.
     */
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

    /**
     * Casts the arguments to Preferences and Continuation, so a value of another type fails with
     * ClassCastException; the result of invokeSuspend is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        LoadSettingsJob job = (LoadSettingsJob) create((Preferences) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failed result; invoke passes Unit, which goes through
        // unchanged.
        ResultKt.throwOnFailure(result);

        Preferences prefs = (Preferences) this.value;

        // Load "useRecording" preference
        SettingsRepository repo = viewModel;
        MutableStateFlow useRecordingState = repo.useRecordingState;
        Boolean useRecording = (Boolean) prefs.get(SettingsKeys.useRecordingKey);
        // Of the boolean keys read here, only useRecording defaults to true when absent; all the
        // others default to false.
        boolean useRecordingValue = useRecording != null ? useRecording.booleanValue() : true;
        // getClass() acts as a bare null check: a null flow field throws NullPointerException
        // before any write, and the same pattern repeats for each flow below.
        useRecordingState.getClass();
        useRecordingState.setValue(useRecordingValue);

        // Load "recordingType" preference
        String recordingType = (String) prefs.get(SettingsKeys.recordingTypeKey);
        // A stored name that is not a RecordingType constant makes valueOf throw
        // IllegalArgumentException, ending the job with the earlier flows already updated and the
        // later ones untouched; a stored "MANUAL" yields RecordingType.MANUAL.
        RecordingType recordingTypeValue = RecordingType.valueOf(
                recordingType == null ? SettingsDefaults.defaultMode.name() : recordingType);
        repo.recordingTypeState.setValue(recordingTypeValue);

        // Load "recordOnlySnoring" preference
        Boolean recordOnlySnoring = (Boolean) prefs.get(SettingsKeys.recordOnlySnoringKey);
        boolean recordOnlySnoringValue = recordOnlySnoring != null ? recordOnlySnoring.booleanValue() : false;
        MutableStateFlow recordOnlySnoringState = repo.recordOnlySnoringState;
        recordOnlySnoringState.getClass();
        recordOnlySnoringState.setValue(recordOnlySnoringValue);

        // Load "recordingSensitivity" preference
        Float recordingSensitivity = (Float) prefs.get(SettingsKeys.recordingSensitivityKey);
        // 0.022387212f is used only when the key is missing; a stored value, even zero, is taken
        // as it is.
        float recordingSensitivityValue = recordingSensitivity != null ? recordingSensitivity.floatValue() : 0.022387212f;
        Float recordingSensitivityBoxed = new Float(recordingSensitivityValue);
        MutableStateFlow recordingSensitivityState = repo.recordingSensitivityState;
        recordingSensitivityState.getClass();
        recordingSensitivityState.setValue(recordingSensitivityBoxed);

        // Load "snoringDetectionThreshold" preference
        Float snoringThreshold = (Float) prefs.get(SettingsKeys.snoringThresholdKey);
        float snoringThresholdValue = snoringThreshold != null ? snoringThreshold.floatValue() : 0.8f;
        Float snoringThresholdBoxed = new Float(snoringThresholdValue);
        MutableStateFlow snoringThresholdState = repo.snoringThresholdState;
        snoringThresholdState.getClass();
        snoringThresholdState.setValue(snoringThresholdBoxed);

        // Load "activationDelay" preference
        Integer activationDelaySeconds = (Integer) prefs.get(SettingsKeys.activationDelayKey);
        long activationDelayMillis;
        if (activationDelaySeconds != null) {
            // The value is stored as whole seconds, so a stored 30 becomes a Duration of 30
            // seconds, held here as a long that Durations.box wraps before it enters the flow.
            activationDelayMillis = DurationKt.toDuration(activationDelaySeconds, DurationUnit.SECONDS);
        } else {
            // A missing key takes SettingsDefaults.defaultDurationMillis as it is, without the
            // seconds conversion.
            activationDelayMillis = SettingsDefaults.defaultDurationMillis;
        }
        Object activationDelay = Durations.box(activationDelayMillis);
        MutableStateFlow activationDelayState = repo.activationDelayState;
        activationDelayState.getClass();
        activationDelayState.setValue(activationDelay);

        // Load "useTimeToSleep" preference
        Boolean useTimeToSleep = (Boolean) prefs.get(SettingsKeys.useTimeToSleepKey);
        boolean useTimeToSleepValue = useTimeToSleep != null ? useTimeToSleep.booleanValue() : false;
        // The useTimeToSleep value goes to useWakeUpMoodState; from here on, keys and flows are
        // paired by this code rather than by matching names.
        MutableStateFlow useWakeUpMoodState = repo.useWakeUpMoodState;
        useWakeUpMoodState.getClass();
        useWakeUpMoodState.setValue(useTimeToSleepValue);

        // Load "timeToSleepType" preference
        String timeToSleepType = (String) prefs.get(SettingsKeys.timeToSleepTypeKey);
        // timeToSleepType is restored by name as a PlayNextMode into playNextModeState, with the
        // name of SettingsDefaults.defaultState as the fallback; an unknown name throws as above.
        PlayNextMode timeToSleepTypeValue = PlayNextMode.valueOf(
                timeToSleepType == null ? SettingsDefaults.defaultState.name() : timeToSleepType);
        repo.playNextModeState.setValue(timeToSleepTypeValue);

        // Load "useWakeUpMood" preference
        Boolean useWakeUpMood = (Boolean) prefs.get(SettingsKeys.useWakeUpMoodKey);
        boolean useWakeUpMoodValue = useWakeUpMood != null ? useWakeUpMood.booleanValue() : false;
        // useWakeUpMood fills useReminderState, and in the next step useReminder fills
        // reminderTimeState, both as booleans defaulting to false.
        MutableStateFlow useReminderState = repo.useReminderState;
        useReminderState.getClass();
        useReminderState.setValue(useWakeUpMoodValue);

        // Load "useReminder" preference
        Boolean useReminder = (Boolean) prefs.get(SettingsKeys.useReminderKey);
        boolean useReminderValue = useReminder != null ? useReminder.booleanValue() : false;
        MutableStateFlow reminderTimeState = repo.reminderTimeState;
        reminderTimeState.getClass();
        reminderTimeState.setValue(useReminderValue);

        // Load "reminderTime" preference
        String reminderTime = (String) prefs.get(SettingsKeys.reminderTimeKey);
        // reminderTime is stored as text and parsed by AppUtils.parseTime, with "22:00" used when
        // the key is absent; the parsed LocalTime is written to sortOrderState.
        LocalTime reminderTimeValue = AppUtils.parseTime(
                reminderTime == null ? "22:00" : reminderTime);
        MutableStateFlow sortOrderState = repo.sortOrderState;
        sortOrderState.getClass();
        sortOrderState.setValue(reminderTimeValue);

        // Load "playNextMode" preference
        Boolean timeToSleepSwitch = (Boolean) prefs.get(SettingsKeys.playNextModeKey);
        // The boolean under the playNextMode key goes to useAlarmState.
        boolean timeToSleepSwitchValue = timeToSleepSwitch != null ? timeToSleepSwitch.booleanValue() : false;
        MutableStateFlow useAlarmState = repo.useAlarmState;
        useAlarmState.getClass();
        useAlarmState.setValue(timeToSleepSwitchValue);

        // Load "sortRecordings" preference
        String sortRecordings = (String) prefs.get(SettingsKeys.sortRecordingsKey);
        RecordingSort sortRecordingsValue = RecordingSort.valueOf(
                sortRecordings == null ? SettingsDefaults.defaultScheduleKind.name() : sortRecordings);
        repo.sortRecordingsState.setValue(sortRecordingsValue);

        // Load "torreFenDuration" preference
        Integer torreFenDuration = (Integer) prefs.get(SettingsKeys.torreFenDurationKey);
        // Same seconds rule as activationDelay: a stored 90 becomes 90 seconds, a missing key uses
        // SettingsDefaults.defaultWindowMillis, and the result lands in selectedFactorsState.
        long torreFenDurationMillis = torreFenDuration != null
                ? DurationKt.toDuration(torreFenDuration.intValue(), DurationUnit.SECONDS)
                : SettingsDefaults.defaultWindowMillis;
        Object torreFenDurationValue = Durations.box(torreFenDurationMillis);
        MutableStateFlow selectedFactorsState = repo.selectedFactorsState;
        selectedFactorsState.getClass();
        selectedFactorsState.setValue(torreFenDurationValue);

        // Load & parse "homeScreenCardIds" preference's json string
        String homeScreenCardIds = (String) prefs.get(SettingsKeys.homeScreenCardIdsKey);
        // Both branches build the list the same way, from the stored JSON text or from
        // SettingsDefaults.defaultSummary; order is kept, "[]" gives an empty list, and a name
        // that is not a HomeCardId constant throws IllegalArgumentException.
        ArrayList parsedCardIds;
        try {
            if (homeScreenCardIds != null) {
                parsedCardIds = new ArrayList();
                JSONArray json = new JSONArray(homeScreenCardIds);
                int length = json.length();
                for (int i = 0; i < length; i++) {
                    String item = json.getString(i);
                    // Throws NullPointerException if getString returned null, before valueOf sees
                    // it.
                    Intrinsics.checkNotNull(item);
                    parsedCardIds.add(HomeCardId.valueOf(item));
                }
            } else {
                String defaultJson = SettingsDefaults.defaultSummary;
                // Fails fast if the default JSON constant is null, before JSONArray is given it.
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
        // The card id list is written to selectedSoundsState only after parsing fully succeeds, so
        // a bad entry leaves the flow's previous list in place.
        MutableStateFlow selectedSoundsState = repo.selectedSoundsState;
        selectedSoundsState.getClass();
        selectedSoundsState.setValue(parsedCardIds);
        return Unit.INSTANCE;
    }

    /**
     * The unchecked cast to T is erased, so the original JSONException propagates unwrapped; the
     * RuntimeException return type only lets the caller write throw sneakyThrow(e), and the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
