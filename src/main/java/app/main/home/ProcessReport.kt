package app.main.home

internal suspend fun MainViewModel.processReport(action: MainViewModel.Action.ProcessUnfinishedReport) {
    reportRepository.deleteReport(action.reportId)
    // -1L marks no unfinished report, so the check skips it next time.
    prefsRepository.setLastStartTime(-1L)
    initApplication()
}
