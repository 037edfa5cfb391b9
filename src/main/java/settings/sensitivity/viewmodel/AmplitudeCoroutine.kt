package settings.sensitivity.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One microphone level for the sensitivity screen (SensitivityViewModel.onAmplitude): the waveform gets it, and a
 * level above the stored sensitivity shows the "noise exceeds" label, which fades out a second after the last such
 * level (the view model's timer, cancelled in onPause). The continuation argument is not used.
 */
class AmplitudeCoroutine(val rms: Float, val owner: SensitivityViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.gainChannel.send(UpdateWaveform(rms))
        if (rms > owner.state.value as Float) {
            owner.gainChannel.send(SensitivityTextShown)
            owner.timer?.cancel()
            owner.timer = Timer().also {
                it.schedule(timerTask {
                    owner.viewModelScope.launch {
                        owner.timer?.cancel()
                        owner.timer = null
                        owner.gainChannel.send(ScrollToWaveform)
                    }
                }, 1000L)
            }
        }
    }
}
