/*
 * Sends the loyalty benefit event once several gates pass, then saves a preference flag;
 * EvaluateFlags wraps the check as a launch block.
 */
package app.main.home

import app.media.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun MainViewModel.evaluateFlags() {
    if (prefsRepository.adsEnabled.value) return
    // first() suspends until the readiness flow emits, so no premium check runs before purchases
    // are ready.
    if (!purchasesRepository.isReady.first()) return
    if (purchasesRepository.isPremium.first() || welcomePopupVisible.value == true) return
    eventChannel.send(ShowLoyaltyBenefit.INSTANCE)
    // Saved only after the send returns.
    prefsRepository.updatePreference(AppUtils.torreFenForFreePopupWasDisplayedKey, true)
}

/** Launch block that runs [evaluateFlags] on the view model. */
class EvaluateFlags(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.evaluateFlags()
    }
}
