package settings.sensitivity.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the seek bar's gain as recordingSensitivity; the scope and continuation arguments are not used. */
class SensitivityChangeCoroutine(
    val owner: SensitivityViewModel,
    val event: OnSensitivityChanged,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.settingsRepository.setRecordingSensitivity(event.value)
    }
}
