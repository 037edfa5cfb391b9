/*
 * Stores the event's sessionId under the app update version key and does nothing else;
 * StoreSessionId wraps it as a launch block with its event.
 */
package app.main.home

import app.media.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.storeSessionId(action: StoreSessionEvent) {
    // The value written comes from the event, not from view model state.
    prefsRepository.updatePreference(AppUtils.appUpdateCheckedForVersionKey, action.sessionId)
}

/** Launch block that runs [storeSessionId] on the view model. */
class StoreSessionId(
    private val action: StoreSessionEvent,
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.storeSessionId(action)
    }
}
