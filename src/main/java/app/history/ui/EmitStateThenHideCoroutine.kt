package app.history.ui

import com.google.android.gms.internal.measurement.j1_2

suspend fun ReportsViewModel.emitStateThenHide(item: j1_2) {
    eventChannel.send(ReportsEvent.TimeToSleepViewModel((item as ReportStatisticClick).report))
    // Cast fails unless item is ReportStatisticClick; deleting clears only after sending.
    deleting.value = false
}
