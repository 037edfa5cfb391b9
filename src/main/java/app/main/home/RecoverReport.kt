package app.main.home

import app.media.AppUtils
import logging.Logger

internal suspend fun MainViewModel.recoverReport(
    action: MainViewModel.Action.RecoverUnfinishedReport,
) {
    Logger.debug("Recover report: ${AppUtils.formatDateTime(action.recordingDateSection.startTime)}")
    // Clearing the start time keeps the next startup check from offering this report again.
    prefsRepository.setLastStartTime(-1L)
    if (settingsRepository.wakeUpMoodEnabled.value) {
        eventChannel.send(MainViewModel.Event.ShowWakeUpMoodPopup(action.recordingDateSection))
    } else {
        initApplication()
    }
}
