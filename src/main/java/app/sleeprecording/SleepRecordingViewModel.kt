/*
 * Exposes the repository's sleep recording settings as flows for the screen and turns each screen
 * action into a repository write or a one-shot navigation signal. dispatch starts one coroutine in
 * viewModelScope per action. Writes go to the DataStore and reach the screen through the state
 * flows once the repository reloads its snapshot. OpenSoundProfile instead goes through a channel
 * read as eventFlow.
 */
package app.sleeprecording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.flow.RecordingType
import app.settings.flow.SettingsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import recordingstatus.SleepRecordingStatus

/**
 * The sleep recording settings: useRecording (chargingFlow), recordOnlySnoring (sessionFlow, and
 * recordingFlow for the first state) and recordingType.
 */
class SleepRecordingViewModel(@JvmField val settingsRepository: SettingsRepository) : ViewModel() {
    @JvmField val chargingFlow: StateFlow<Boolean> = settingsRepository.useRecordingFlow
    @JvmField val sessionFlow: StateFlow<Boolean> = settingsRepository.recordOnlySnoringFlow
    @JvmField val recordingFlow: StateFlow<Boolean> = settingsRepository.recordOnlySnoringFlow
    @JvmField val recordingTypeFlow: StateFlow<RecordingType> = settingsRepository.recordingTypeFlow
    /**
     * A rendezvous channel: send suspends until a collector of eventFlow takes the signal, and
     * receiveAsFlow hands each signal to one collector only.
     */
    private val eventChannel = Channel<SleepRecordingStatus>()
    @JvmField val eventFlow: Flow<SleepRecordingStatus> = eventChannel.receiveAsFlow()

    fun dispatch(event: SleepRecordingAction) {
        // Each action runs in its own coroutine, which is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            when (event) {
                is SleepRecordingEvent -> settingsRepository.saveRecordingType(event.recordingType)
                is UseRecordingChanged -> settingsRepository.setUseRecording(event.checked)
                is RecordOnlySnoringChanged -> settingsRepository.setRecordOnlySnoring(event.checked)
                OpenSoundProfile -> eventChannel.send(SleepRecordingStatus)
            }
        }
    }
}
