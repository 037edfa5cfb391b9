package app.main.home

internal suspend fun MainViewModel.persistReport(action: MainViewModel.Action.Process) {
    // The copy keeps every other report field and replaces only the wake-up mood.
    reportRepository.updateReport(
        action.report.copy(wakeUpMood = action.wakeUpMood),
    )

    initApplication()
}
