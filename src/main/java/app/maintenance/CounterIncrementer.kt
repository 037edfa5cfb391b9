package app.maintenance

import app.dao.StartupFlow
import app.media.AppUtils
import app.media.PreferenceStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * WELCOME step: counts this start, so the welcome popup is shown only while the counter is 0.
 */
class CounterIncrementer(
    private val startupFlow: StartupFlow,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = startupFlow.second as PreferenceStore
        prefs.updatePreference(AppUtils.startCounterKey, prefs.startCounter.value + 1)
    }
}
