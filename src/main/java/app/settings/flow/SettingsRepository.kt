package app.settings.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.home.screen.HomeCardId
import app.media.AppUtils
import app.sleep.entity.Factor
import java.time.LocalTime
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import locator.ServiceLocator
import notification.NotificationHelper
import reportsync.FactorQueries
import reportsync.FactorRepository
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
    @JvmField val useAlarmFlow: StateFlow<Boolean> = useAlarmState.asStateFlow()
    @JvmField val sortRecordingsState = MutableStateFlow(SettingsDefaults.defaultScheduleKind)
    /** torreFenDuration */
    @JvmField val selectedFactorsState = MutableStateFlow<Duration>(fromRawValue(SettingsDefaults.defaultWindowMillis))
    /** homeScreenCardIds */
    @JvmField val selectedSoundsState = MutableStateFlow<List<HomeCardId>>(emptyList())
    /** homeScreenCardIds, read by the Home and edit-cards screens. */
    @JvmField val selectedSoundsFlow: StateFlow<List<HomeCardId>> = selectedSoundsState.asStateFlow()

    @JvmField val snoringThresholdFlow: StateFlow<Float> = snoringThresholdState.asStateFlow()
    @JvmField val recordingSensitivityFlow: StateFlow<Float> = recordingSensitivityState.asStateFlow()
    @JvmField val useRecordingFlow: StateFlow<Boolean> = useRecordingState.asStateFlow()
    @JvmField val recordOnlySnoringFlow: StateFlow<Boolean> = recordOnlySnoringState.asStateFlow()
    @JvmField val recordingTypeFlow: StateFlow<RecordingType> = recordingTypeState.asStateFlow()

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

    /** Sets snoringDetectionThreshold. */
    suspend fun setSnoringLevel(value: Float) {
        put(SettingsKeys.snoringThresholdKey, value)
    }

    suspend fun setRecordingSensitivity(value: Float) {
        put(SettingsKeys.recordingSensitivityKey, value)
    }

    suspend fun setUseRecording(value: Boolean) {
        put(SettingsKeys.useRecordingKey, value)
    }

    suspend fun setRecordOnlySnoring(value: Boolean) {
        put(SettingsKeys.recordOnlySnoringKey, value)
    }

    // Read by the receivers: useTimeToSleep, timeToSleepType and useReminder.
    @JvmField val useWakeUpMoodFlow: StateFlow<Boolean> = useWakeUpMoodState.asStateFlow()
    @JvmField val playNextModeFlow: StateFlow<PlayNextMode> = playNextModeState.asStateFlow()
    @JvmField val reminderEnabledFlow: StateFlow<Boolean> = reminderTimeState.asStateFlow()

    /**
     * True turns off the evening tip and morning report notifications (NotificationAlarms,
     * MorningReportNotifier). No setting stores it, so it stays false.
     */
    @JvmField val notificationsDisabled = MutableStateFlow(false)

    /** The notification helper, whose alarm scheduler ReminderScheduler uses; set by scheduleReminder. */
    lateinit var bridge: NotificationHelper

    /** Each setting's key name and current value, for the feedback's settings.json. */
    fun buildSettingsPairs(): Map<String, Any?> = linkedMapOf(
        SettingsKeys.useRecordingKey.name to useRecordingState.value,
        SettingsKeys.recordingTypeKey.name to recordingTypeState.value,
        SettingsKeys.recordOnlySnoringKey.name to recordOnlySnoringState.value,
        SettingsKeys.recordingSensitivityKey.name to recordingSensitivityState.value,
        SettingsKeys.snoringThresholdKey.name to snoringThresholdState.value,
        SettingsKeys.activationDelayKey.name to activationDelayState.value,
        SettingsKeys.useTimeToSleepKey.name to useWakeUpMoodState.value,
        SettingsKeys.timeToSleepTypeKey.name to playNextModeState.value,
        SettingsKeys.useWakeUpMoodKey.name to useReminderState.value,
        SettingsKeys.useReminderKey.name to reminderTimeState.value,
        SettingsKeys.reminderTimeKey.name to sortOrderState.value,
        SettingsKeys.playNextModeKey.name to useAlarmState.value,
        SettingsKeys.sortRecordingsKey.name to sortRecordingsState.value,
        SettingsKeys.torreFenDurationKey.name to selectedFactorsState.value,
        SettingsKeys.homeScreenCardIdsKey.name to selectedSoundsState.value,
    )

    /** Sets playNextMode, the autoplay of the next recording. */
    suspend fun setUseAlarm(value: Boolean) {
        put(SettingsKeys.playNextModeKey, value)
    }

    /** Sets homeScreenCardIds, as the JSON array of card names LoadSettingsJob reads. */
    suspend fun saveSelectedFactors(cards: List<HomeCardId>) {
        put(SettingsKeys.homeScreenCardIdsKey, org.json.JSONArray(cards.map { it.name }).toString())
    }

    // The settings overview's names: the sleep recording row reads useRecording (networkState),
    // recordingType and recordOnlySnoring (notifyingState); the time to sleep row useTimeToSleep
    // (eventSink), timeToSleepType and activationDelay (timeoutDurationState); then
    // recordingSensitivity (events), useReminder (alarmState), reminderTime (storageState) and
    // useWakeUpMood (batteryState).
    @JvmField val networkState: StateFlow<Boolean> = useRecordingFlow
    @JvmField val notifyingState: StateFlow<Boolean> = recordOnlySnoringFlow
    @JvmField val eventSink: StateFlow<Boolean> = useWakeUpMoodFlow
    @JvmField val timeoutDurationState: StateFlow<Duration> = activationDelayState.asStateFlow()
    @JvmField val events: StateFlow<Float> = recordingSensitivityFlow
    @JvmField val alarmState: StateFlow<Boolean> = reminderEnabledFlow
    @JvmField val storageState: StateFlow<LocalTime> = sortOrderFlow
    @JvmField val batteryState: StateFlow<Boolean> = useReminderState.asStateFlow()

    suspend fun setUseReminder(value: Boolean) {
        put(SettingsKeys.useReminderKey, value)
    }

    /** The reminder screen's names: useReminder (reminderTimeFlow, as reminderTimeState holds it) and the reminderTime setter. */
    @JvmField val reminderTimeFlow: StateFlow<Boolean> = reminderEnabledFlow

    suspend fun setReminderTime(value: LocalTime) = saveTime(value)

    /** The sleep factors (Room), as the factors list screen reaches them through the settings. */
    val factorRepository: FactorRepository by lazy { FactorRepository(ServiceLocator.databaseHolder().database) }
    val factorsDao: FactorQueries get() = factorRepository.factorDao

    suspend fun insertFactor(factor: Factor) = factorRepository.insertFactor(factor)

    suspend fun deleteFactor(factor: Factor) = factorRepository.deleteFactor(factor)

    suspend fun saveFactorOrder(factors: List<Factor>) = factorRepository.saveFactorOrder(factors)

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit(ClearPreferenceAction(key, value, null) as suspend (MutablePreferences) -> Unit)
    }
}
