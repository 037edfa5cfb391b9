package app.alarm

private suspend fun DisableAlarmJob(viewModel: ReminderViewModel) {
    // Always turns reminders off, with no version or permission check.
    viewModel.settingsRepository.setUseReminder(false)
}
