package app.settings.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.home.screen.HomeCardId
import app.media.AppUtils
import java.time.LocalTime
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import time.fromRawValue

/**
 * The settings, kept in the DataStore under the keys of [SettingsKeys]. Each state holds its
 * default until LoadSettingsJob has read the stored preferences; the setters write the DataStore,
 * and the states follow when the new snapshot is loaded.
 */
class SettingsRepository(
    val dataStore: DataStore<Preferences>,
    scope: CoroutineScope,
) {
    // The state names are the ones their readers use; the key each one holds is given where it
    // differs.
    @JvmField val useRecordingState = MutableStateFlow(true)
    @JvmField val recordingTypeState = MutableStateFlow(SettingsDefaults.defaultMode)
    @JvmField val recordOnlySnoringState = MutableStateFlow(false)
    @JvmField val recordingSensitivityState = MutableStateFlow(0.022387212f)
    @JvmField val snoringThresholdState = MutableStateFlow(0.8f)
    @JvmField val activationDelayState = MutableStateFlow<Duration>(fromRawValue(SettingsDefaults.defaultDurationMillis))
    /** useTimeToSleep */
    @JvmField val useWakeUpMoodState = MutableStateFlow(false)
    /** timeToSleepType */
    @JvmField val playNextModeState = MutableStateFlow(SettingsDefaults.defaultState)
    /** useWakeUpMood */
    @JvmField val useReminderState = MutableStateFlow(false)
    /** useReminder */
    @JvmField val reminderTimeState = MutableStateFlow(false)
    /** reminderTime */
    @JvmField val sortOrderState = MutableStateFlow<LocalTime>(AppUtils.parseTime("22:00"))
    @JvmField val sortOrderFlow: StateFlow<LocalTime> = sortOrderState.asStateFlow()
    /** playNextMode (play the next recording on its own) */
    @JvmField val useAlarmState = MutableStateFlow(false)
    @JvmField val sortRecordingsState = MutableStateFlow(SettingsDefaults.defaultScheduleKind)
    /** torreFenDuration */
    @JvmField val selectedFactorsState = MutableStateFlow<Duration>(fromRawValue(SettingsDefaults.defaultWindowMillis))
    /** homeScreenCardIds */
    @JvmField val selectedSoundsState = MutableStateFlow<List<HomeCardId>>(emptyList())

    init {
        scope.launch {
            dataStore.data.collect(LoadSettingsJob(this@SettingsRepository, null) as suspend (Preferences) -> Unit)
        }
    }

    /** Sets useTimeToSleep. */
    suspend fun setPlayNextMode(value: Boolean) {
        put(SettingsKeys.useTimeToSleepKey, value)
    }

    suspend fun setUseWakeUpMood(value: Boolean) {
        put(SettingsKeys.useWakeUpMoodKey, value)
    }

    suspend fun saveRecordingType(value: RecordingType) {
        put(SettingsKeys.recordingTypeKey, value.name)
    }

    /** Sets timeToSleepType. */
    suspend fun savePlayNextMode(value: PlayNextMode) {
        put(SettingsKeys.timeToSleepTypeKey, value.name)
    }

    suspend fun saveRecordingSort(value: RecordingSort) {
        put(SettingsKeys.sortRecordingsKey, value.name)
    }

    /** Sets reminderTime, stored in the form parseTime reads back. */
    suspend fun saveTime(value: LocalTime) {
        put(SettingsKeys.reminderTimeKey, AppUtils.formatTime(value))
    }

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit(ClearPreferenceAction(key, value, null) as suspend (MutablePreferences) -> Unit)
    }
}
