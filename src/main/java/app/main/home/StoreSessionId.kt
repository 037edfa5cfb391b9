package app.main.home

import app.media.AppUtils

internal suspend fun MainViewModel.storeSessionId(action: MainViewModel.Action.StoreSessionId) {
    // Stores the session id as this preference key's value.
    prefsRepository.updatePreference(AppUtils.appUpdateCheckedForVersionKey, action.sessionId)
}
