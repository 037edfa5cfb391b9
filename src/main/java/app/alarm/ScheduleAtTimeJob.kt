package app.alarm

import java.time.LocalTime

private suspend fun ScheduleAtTimeJob(event: OnReminderTimeChanged, viewModel: ReminderViewModel) {
    // Hour must be 0 to 23 and minute 0 to 59, or DateTimeException is thrown; for example, 7 and
    // 30 give 07:30.
    val time = LocalTime.of(event.hour, event.minute)
    viewModel.settingsRepository.setReminderTime(time)
}
