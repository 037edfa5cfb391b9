package app.main.home

import app.media.AppUtils
import kotlinx.coroutines.flow.first

internal suspend fun MainViewModel.evaluateFlags() {
    // Acts only with ads off, purchases ready, no premium and no welcome popup showing.
    if (prefsRepository.adsEnabled.value) return
    if (!purchasesRepository.isReady.first()) return
    if (purchasesRepository.isPremium.first() || welcomePopupVisible.value) return
    eventChannel.send(HomeEvent.ResumeAfterIAPSuccessScreen)
    prefsRepository.updatePreference(AppUtils.torreFenForFreePopupWasDisplayedKey, true)
}
